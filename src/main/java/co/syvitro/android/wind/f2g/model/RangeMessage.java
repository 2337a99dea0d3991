package co.syvitro.android.wind.f2g.model;

import co.syvitro.android.wind.common.model.WModel;

/**
 * An element of TopupAmountMessages.rangeMessages; the app reads none of its fields.
 */
public class RangeMessage extends WModel {
}
