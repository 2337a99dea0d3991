package co.syvitro.android.wind.common.model;

import android.content.Context;

import co.syvitro.android.wind.common.WApplication;
import co.syvitro.android.wind.f2g.util.helper.UserHelper;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * The logged-in account: the mobileLogin response, stored as JSON in the user directory. The
 * directory capitalises the first letter of every stored key before reading it back, so every
 * serialized name starts with an upper-case letter.
 */
public class User extends WModel implements Serializable {

    @SerializedName(value = "UserName", alternate = {"userName"})
    private String userName;

    /**
     * Kept encrypted; see setPassword.
     */
    @SerializedName(value = "Password", alternate = {"password"})
    private String password;

    @SerializedName(value = "Msisdn", alternate = {"MSISDN", "msisdn"})
    private String msisdn;

    @SerializedName(value = "EncryptedMSISDN", alternate = {"encryptedMSISDN"})
    private String encryptedMSISDN;

    /**
     * The whole Set-Cookie value of the login, sent back as the Cookie header.
     */
    @SerializedName(value = "UserToken", alternate = {"userToken"})
    private String userToken;

    @SerializedName(value = "UserEmail", alternate = {"userEmail"})
    private String userEmail;

    @SerializedName(value = "UserProfileImage", alternate = {"userProfileImage"})
    private String userProfileImage;

    @SerializedName(value = "CompetitionMessage", alternate = {"competitionMessage"})
    private String competitionMessage;

    @SerializedName(value = "Title", alternate = {"title"})
    private String title;

    @SerializedName(value = "Subtitle", alternate = {"subtitle"})
    private String subtitle;

    @SerializedName(value = "FullTitle", alternate = {"fullTitle"})
    private String fullTitle;

    @SerializedName(value = "IsOTP", alternate = {"isOTP"})
    private boolean isOTP;

    /**
     * 0 for a credentials login.
     */
    @SerializedName(value = "LoginType", alternate = {"loginType"})
    private int loginType;

    public User() {
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getPassword() {
        return password;
    }

    /**
     * Stores the password encrypted; a blank password is stored as given.
     */
    public void setPassword(String password) {
        this.password = password == null || password.isEmpty() ? password : UserHelper.encryptPassword(password);
    }

    public String getEncryptedPassword() {
        return password;
    }

    public String getDecryptedPassword() {
        return password == null || password.isEmpty() ? password : UserHelper.decryptPassword(password);
    }

    public String getMsisdn() {
        return msisdn;
    }

    public String getEncryptedMSISDN() {
        return encryptedMSISDN;
    }

    public String getUserToken() {
        return userToken;
    }

    public void setUserToken(String userToken) {
        this.userToken = userToken;
    }

    public String getUserEmail() {
        return userEmail;
    }

    public String getUserProfileImage() {
        return userProfileImage;
    }

    public void setUserProfileImage(String userProfileImage) {
        this.userProfileImage = userProfileImage;
    }

    public String getCompetitionMessage() {
        return competitionMessage;
    }

    public String getTitle() {
        return title;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public String getFullTitle() {
        return fullTitle;
    }

    public boolean isOTP() {
        return isOTP;
    }

    public int getLoginType() {
        return loginType;
    }

    public void setLoginType(int loginType) {
        this.loginType = loginType;
    }

    /**
     * True when this is the account the app currently uses (same username).
     */
    public boolean isActiveUser() {
        User active = WApplication.activeUser;
        return active != null && active.getUserName() != null && active.getUserName().equalsIgnoreCase(userName);
    }

    /**
     * Writes this user to the user directory; setActive also makes it the active user.
     */
    public void save(Context context, boolean setActive) {
        UserHelper.addUserToUserDirectory(context, this, setActive);
    }
}
