/*
 * Builds the list of service entries offered to the current user, each with a type code, title,
 * subtitle and drawable resource. getAvailableServices reads the sticky StatusUpdateEvent from the
 * default EventBus, so its result depends on whichever status was last posted there. The
 * ring-me-now entry is always added.
 */
package co.syvitro.android.wind.f2g.model.local

import android.content.Context
import androidx.annotation.DrawableRes
import co.syvitro.android.wind.common.model.WModel
import co.syvitro.android.wind.f2g.R
import co.syvitro.android.wind.f2g.event.StatusUpdateEvent
import co.syvitro.android.wind.f2g.model.ProfileData
import co.syvitro.android.wind.f2g.model.Status
import org.greenrobot.eventbus.EventBus

class WService(
        var type: Int,
        var title: String?,
        var subtitle: String?,
        @DrawableRes var imageResId: Int) : WModel() {
    companion object {

        /**
         * Type codes stored in each entry's type field.
         */
        const val BONUS_F2G = 2
        const val WIND_RING_ME_NOW = 3

        @JvmStatic
        fun getAvailableServices(context: Context): ArrayList<WService> {
            // getStickyEvent gives null when no event of this type has been posted, which leaves
            // status null.
            val statusUpdateEvent = EventBus.getDefault().getStickyEvent(StatusUpdateEvent::class.java)
            var status: Status? = null
            if (statusUpdateEvent != null) {
                status = statusUpdateEvent.status
            }
            val list = ArrayList<WService>()
            if (status != null) {
                val profileData: ProfileData? = status.profileData
                if (profileData != null) {
                    // The == true checks treat a null flag as false, and either flag being set
                    // adds the bonus entry ahead of the other.
                    if (profileData.freeToSurf == true || profileData.freeToTalk == true) {
                        list.add(WService(BONUS_F2G,
                                context.getString(R.string.service_bonus_f2g_title),
                                context.getString(R.string.service_bonus_f2g_subtitle),
                                R.drawable.img_header_default))
                    }
                }
            }

            // Added unconditionally, so the list is never empty: with no status it holds only this
            // entry, and with a free flag it holds two, bonus first.
            list.add(WService(WIND_RING_ME_NOW,
                    context.getString(R.string.service_ring_me_now_title),
                    context.getString(R.string.service_ring_me_now_subtitle),
                    R.drawable.img_header_default))
            return list
        }
    }
}
