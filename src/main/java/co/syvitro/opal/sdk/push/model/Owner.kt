package co.syvitro.opal.sdk.push.model

import androidx.annotation.Keep

class Owner {
    var ownerID: String? = null

    @Keep
    companion object {
        /**
         * Push user owner type.
         */
        val OWNER_TYPE_USER = "user"

        /**
         * Push device owner type.
         */
        val OWNER_TYPE_DEVICE = "device"
    }


}
