/*
 * Holds one long OTP value behind a getter and setter; a long cannot keep leading zeros.
 */
package co.syvitro.android.wind.f2g.event;

public class OTPEvent {
    private long OTP;

    public OTPEvent(long OTP) {
        this.OTP = OTP;
    }

    public long getOTP() {
        return OTP;
    }

    public void setOTP(long OTP) {
        this.OTP = OTP;
    }
}
