/*
 * Carries one flag for a cached OTP validation result, false unless set.
 */
package co.syvitro.android.wind.f2g.model

import co.syvitro.android.wind.common.model.WModel

class ValidateOtpCachedResponse : WModel() {
    var valid: Boolean = false
}
