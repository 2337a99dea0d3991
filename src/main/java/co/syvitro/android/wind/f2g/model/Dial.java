/*
 * Serializable holder for a telephone number and the message shown with it, read and written
 * through plain getters and setters.
 */
package co.syvitro.android.wind.f2g.model;

import co.syvitro.android.wind.common.model.WModel;

import java.io.Serializable;

/**
 * A number to call and the message shown before calling it.
 */
public class Dial extends WModel implements Serializable {

    private String message;
    private String telephone;

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getTelephone() {
        return telephone;
    }

    public void setTelephone(String telephone) {
        this.telephone = telephone;
    }
}
