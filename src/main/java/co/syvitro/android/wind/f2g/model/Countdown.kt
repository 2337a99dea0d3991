package co.syvitro.android.wind.f2g.model

import co.syvitro.android.wind.common.model.WModel

/**
 * Represents the Countdown selected bundle object
 *
 * @param currentServerTime       The current date string
 * @param bundle                  The selected bundle
 * @param unfreeze                The unfreeze date object
 *
 */
class Countdown : WModel() {

    /**
     * Kept as the raw server string; callers have to parse it themselves.
     */
    var currentServerTime: String? = null
        private set

    var bundle: WINDBundle? = null
        private set

    var unfreeze: Unfreeze? = null
        private set

}
