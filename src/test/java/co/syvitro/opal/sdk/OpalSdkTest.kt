package co.syvitro.opal.sdk

import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import android.os.Looper
import co.syvitro.android.wind.f2g.F2G
import co.syvitro.android.wind.f2g.push.CustomFirebaseMessagingService
import co.syvitro.opal.sdk.analytics.OpalAnalytics
import co.syvitro.opal.sdk.database.InboxItem
import co.syvitro.opal.sdk.model.error.OpalError
import co.syvitro.opal.sdk.push.OpalPush
import co.syvitro.opal.sdk.push.inbox.InboxManager
import co.syvitro.opal.sdk.push.inbox.OpalInbox
import co.syvitro.opal.sdk.push.inbox.OpalInboxObserver
import co.syvitro.opal.sdk.push.model.InboxMessage
import co.syvitro.opal.sdk.user.DefaultUserCallback
import co.syvitro.opal.sdk.util.TBOpalExecutor
import com.google.firebase.messaging.RemoteMessage
import com.sun.net.httpserver.HttpServer
import crypto.ConfigCipher
import localserver.OpalEndpoints
import org.json.JSONObject
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.net.HttpURLConnection
import java.net.InetSocketAddress
import java.net.URL
import java.util.concurrent.Callable
import java.util.concurrent.TimeUnit

/**
 * The SDK against the local server, started the way the app starts it. The SDK keeps process-wide
 * state (its executor, database and kits), so one test walks through its jobs in order.
 */
@RunWith(RobolectricTestRunner::class)
class OpalSdkTest {
    companion object {
        private lateinit var server: HttpServer

        /** Started before the app, whose start (F2G) registers the device. */
        @BeforeClass
        @JvmStatic
        fun startServer() {
            server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
            OpalEndpoints.register(server)
            server.start()
            System.setProperty("f2g.server", "http://127.0.0.1:${server.address.port}")
        }

        @AfterClass
        @JvmStatic
        fun stopServer() {
            System.clearProperty("f2g.server")
            server.stop(0)
        }
    }

    @Test
    fun deviceUserInboxAnalyticsAndPushReachTheServer() {
        val application = RuntimeEnvironment.getApplication()
        var defaultUser: String? = null

        // Start (F2G): the device is registered and gets a default (anonymous) user.
        settle()
        Opal.getDefaultUser(object : DefaultUserCallback {
            override fun onDefaultUserUpdate(user: String) { defaultUser = user }
        })
        settle()
        val device = onlyDevice()
        assertEquals(F2G.OPAL_APPLICATION_KEY, device.getString("applicationKey"))
        assertTrue(device.getString("entityID").startsWith(F2G.OPAL_APPLICATION_KEY + "::"))
        assertEquals(device.getString("anonymousUserId"), defaultUser)
        assertEquals(defaultUser, device.getString("activeUserId"))

        // Login binds the user to the device, logout hands it back to the default user.
        Opal.loginUser("subscriber-1")
        settle()
        assertEquals("subscriber-1", onlyDevice().getString("activeUserId"))

        // Inbox: the device's and the user's messages, newest first; opening one marks it read.
        post("/__admin/opal/inbox", JSONObject().put("campaignId", "user-offer").put("ownerType", "user")
            .put("ownerId", "subscriber-1").put("title", "Your offer").put("text", "Just for you")
            .put("actionType", 1).put("category", 0).put("createdAt", 1766000000))
        val observer = Observer()
        OpalInbox.subscribeForInbox(observer)
        settle()
        assertEquals(null, observer.error)
        assertEquals(listOf("Your offer", "Double data on top-up", "Welcome"), observer.messages.map { it.title })
        OpalInbox.presentInboxMessage(observer.messages.first { it.title == "Welcome" })
        settle()
        assertTrue(state().getJSONObject("recipients").getJSONObject("opal-welcome|device:${device.getString("entityID")}").getLong("readAt") > 0)

        // A message deleted locally is sent as deleted by the pending-status sync, and the next
        // fetch drops it.
        val offer = InboxItem.getInboxItem("user-offer")!!
        offer.deletedAt = System.currentTimeMillis() / 1000
        offer.save()
        offer.setStatusFalse()
        InboxManager.getInstance().sendPendingStatusUpdates()
        OpalInbox.refresh()
        settle()
        assertTrue(state().getJSONObject("recipients").getJSONObject("user-offer|user:subscriber-1").getLong("deletedAt") > 0)
        assertEquals(listOf("Double data on top-up", "Welcome"), observer.messages.map { it.title })

        Opal.logoutUser()
        settle()
        assertEquals(defaultUser, onlyDevice().getString("activeUserId"))

        // Analytics: an app event reaches the server with its category and data.
        OpalAnalytics.logEvent("Bundles", "Bundle_Activate", hashMapOf<String, Any>("Id" to "b-1", "Cost" to 5))
        settle()
        val activation = events().first { it.getString("action") == "Bundle_Activate" }
        assertEquals("Bundles", activation.getString("category"))
        assertEquals("b-1", activation.getJSONObject("extra").getString("Id"))

        // Push: opting in reaches the server; an Opal message is shown as a notification and
        // reported as received, any other message is ignored.
        OpalPush.enablePushMessaging()
        settle()
        assertTrue(onlyDevice().getBoolean("pushEnabled"))
        val service = Robolectric.setupService(CustomFirebaseMessagingService::class.java)
        service.onMessageReceived(RemoteMessage(mapOf("-" to "push-1", "+notification_title" to "Hello", "+notification_text" to "A new offer")))
        service.onMessageReceived(RemoteMessage(mapOf("title" to "not from Opal")))
        settle()
        val notifications = shadowOf(application.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).allNotifications
        assertEquals(1, notifications.size)
        assertEquals("Hello", notifications[0].extras.getString(Notification.EXTRA_TITLE))
        assertNotNull(events().firstOrNull { it.getString("action") == "+PUSH_CAMPAIGN_RECEIVED" && it.getString("campaignID") == "push-1" })
    }

    private class Observer : OpalInboxObserver {
        var messages: List<InboxMessage> = emptyList()
        var error: OpalError? = null

        override fun onInboxUpdate(inbox: ArrayList<InboxMessage>, lastPollTime: Long, opalError: OpalError?) {
            messages = inbox
            error = opalError
        }
    }

    /** Lets the SDK's executor and the main looper run what was handed to them. */
    private fun settle() {
        repeat(4) {
            TBOpalExecutor.submit(Callable { 0 })?.get(20, TimeUnit.SECONDS)
            shadowOf(Looper.getMainLooper()).idle()
        }
    }

    private fun state(): JSONObject = JSONObject(request("GET", "/__admin/opal/state", null))

    private fun onlyDevice(): JSONObject {
        val devices = state().getJSONObject("devices")
        assertEquals(1, devices.length())
        return devices.getJSONObject(devices.keys().next())
    }

    private fun events(): List<JSONObject> {
        val events = state().getJSONArray("events")
        return (0 until events.length()).map { events.getJSONObject(it) }
    }

    private fun post(path: String, body: JSONObject) {
        request("POST", path, body)
    }

    private fun request(method: String, path: String, body: JSONObject?): String {
        val connection = URL("http://127.0.0.1:${server.address.port}$path").openConnection() as HttpURLConnection
        connection.requestMethod = method
        if (body != null) {
            connection.doOutput = true
            connection.outputStream.use { it.write(body.toString().toByteArray()) }
        }
        return connection.inputStream.bufferedReader().use { it.readText() }
    }
}
