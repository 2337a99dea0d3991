/*
 * Carries a latitude and a longitude as private Doubles for a stores request;
 * RetrieveSpeedsRequest takes the same pair as Strings.
 */
package co.syvitro.android.wind.common.io.network.model.misc

import co.syvitro.android.wind.common.WApplication
import co.syvitro.android.wind.common.io.network.model.BaseRequest
import co.syvitro.android.wind.common.model.User

class RetrieveWindStoresRequest(
    user: User? = WApplication.activeUser,

    private var latitude: Double,
    private var longitude: Double

) : BaseRequest(user)
