/*
 * Exposes two image URL strings read-only: getProfileImageUploadSuccessUrl returns profileImage,
 * and getProfileImageUrl returns GetProfileImageSuccess.
 */
package co.syvitro.android.wind.f2g.model;

import co.syvitro.android.wind.common.model.WModel;

public class ProfileImage extends WModel {

    private String profileImage;
    private String GetProfileImageSuccess;

    public String getProfileImageUploadSuccessUrl() {
        return profileImage;
    }

    public String getProfileImageUrl() {
        return GetProfileImageSuccess;
    }
}
