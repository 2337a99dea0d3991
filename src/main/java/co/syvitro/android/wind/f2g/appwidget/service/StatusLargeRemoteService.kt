/*
 * Gives the home-screen widget host its list-row factory. Each request gets a new factory built
 * from the application context and the intent, which carries the widget's account.
 */
package co.syvitro.android.wind.f2g.appwidget.service

import android.content.Intent
import android.widget.RemoteViewsService

class StatusLargeRemoteService : RemoteViewsService() {

    override fun onGetViewFactory(intent: Intent): RemoteViewsService.RemoteViewsFactory {
        val context = applicationContext
        return StatusLargeRemoteViewsFactory(context, intent)
    }

    companion object {

        val TAG: String = StatusLargeRemoteService::class.java.simpleName
    }
}
