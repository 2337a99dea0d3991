/*
 * Two public fields, bound by Gson to JSON keys of the same names through @SerializedName.
 */
package co.syvitro.android.wind.f2g.model;

import co.syvitro.android.wind.common.model.WModel;

import com.google.gson.annotations.SerializedName;

public class OtpLogin extends WModel {

    @SerializedName("displayEmailInputField")
    public boolean displayEmailInputField;

    @SerializedName("acceptTermsLink")
    public String acceptTermsLink;
}
