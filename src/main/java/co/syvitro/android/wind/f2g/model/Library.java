/*
 * Serializable record of five public string fields describing one library and its license.
 */
package co.syvitro.android.wind.f2g.model;

import java.io.Serializable;

public class Library implements Serializable {

    public String artifact;

    public String name;

    public String license;

    public String licenseUrl;

    public String url;
}
