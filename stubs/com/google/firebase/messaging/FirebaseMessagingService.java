// Stand-in for Firebase Cloud Messaging's com.google.firebase.messaging.FirebaseMessagingService
// (firebase-messaging is not served). As on a device, the service declared in the manifest with
// an intent-filter for ACTION_MESSAGING_EVENT receives each push as a started-service Intent:
// onStartCommand hands a message to onMessageReceived (its data: the Intent's string extras but
// the transport's own keys), or a new token (ACTION_NEW_TOKEN, extra "token") to onNewToken, then
// stops itself.
// The platform's part (the push transport) is missing here: deliverMessage/deliverNewToken play
// it, resolving the registered service through the PackageManager and running it through the
// Service lifecycle (attach, onCreate, onStartCommand, onDestroy) on the calling thread.
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Bundle;
import android.os.IBinder;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FirebaseMessagingService extends Service {

    public static final String ACTION_MESSAGING_EVENT = "com.google.firebase.MESSAGING_EVENT";
    public static final String ACTION_NEW_TOKEN = "com.google.firebase.messaging.NEW_TOKEN";

    public void onMessageReceived(RemoteMessage remoteMessage) {
    }

    public void onNewToken(String token) {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null) {
            if (ACTION_NEW_TOKEN.equals(intent.getAction())) {
                onNewToken(intent.getStringExtra("token"));
            } else if (ACTION_MESSAGING_EVENT.equals(intent.getAction())) {
                Map<String, String> data = new HashMap<>();
                Bundle extras = intent.getExtras();
                if (extras != null) {
                    for (String key : extras.keySet()) {
                        Object value = extras.get(key);
                        if (value instanceof String && !key.startsWith("google.") && !key.startsWith("gcm.")
                                && !key.equals("from") && !key.equals("message_type") && !key.equals("collapse_key")) {
                            data.put(key, (String) value);
                        }
                    }
                }
                onMessageReceived(new RemoteMessage(data));
            }
        }
        stopSelf(startId);
        return START_NOT_STICKY;
    }

    /** Delivers a data message to the app's registered messaging service. */
    public static void deliverMessage(Context context, Map<String, String> data) {
        Intent intent = new Intent(ACTION_MESSAGING_EVENT);
        for (Map.Entry<String, String> e : data.entrySet()) intent.putExtra(e.getKey(), e.getValue());
        deliver(context, intent);
    }

    /** Delivers a new registration token to the app's registered messaging service. */
    public static void deliverNewToken(Context context, String token) {
        deliver(context, new Intent(ACTION_NEW_TOKEN).putExtra("token", token));
    }

    private static void deliver(Context context, Intent intent) {
        Context app = context.getApplicationContext();
        intent.setPackage(app.getPackageName());
        // Both actions go to the service registered for messaging events.
        List<ResolveInfo> services = app.getPackageManager()
                .queryIntentServices(new Intent(ACTION_MESSAGING_EVENT).setPackage(app.getPackageName()), 0);
        if (services.isEmpty()) {
            throw new IllegalStateException("No service declared for " + ACTION_MESSAGING_EVENT);
        }
        try {
            Service service = (Service) Class.forName(services.get(0).serviceInfo.name).getDeclaredConstructor().newInstance();
            Method attach = ContextWrapper.class.getDeclaredMethod("attachBaseContext", Context.class);
            attach.setAccessible(true);
            attach.invoke(service, app);
            service.onCreate();
            service.onStartCommand(intent, 0, 1);
            service.onDestroy();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
