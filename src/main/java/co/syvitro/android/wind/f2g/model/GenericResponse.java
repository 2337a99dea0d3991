/*
 * Declares no members, so an instance carries only what WModel defines.
 */
package co.syvitro.android.wind.f2g.model;

import co.syvitro.android.wind.common.model.WModel;

public class GenericResponse extends WModel {
}
