package co.syvitro.android.wind.f2g.launcher;

import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.notification.Failure;

import localserver.LocalServer;

/**
 * The start command: starts the local server on a free loopback port, points the app at it, runs the app under
 * Robolectric (AppRunner) and stops the server.
 * Arguments: an optional deep link (myf2g://deeplink/...) or account_name=NAME; -Dscreenshot.file=... names the PNG.
 */
public class Main {

    public static void main(String[] args) throws Exception {
        LocalServer server = LocalServer.start(0);
        System.setProperty("f2g.server", server.url());
        System.out.println("Local server on " + server.url());
        // AppRunner runs in Robolectric's own class loader: its statics are not these, so the arguments go as a property.
        System.setProperty("start.arguments", String.join("\n", args));
        Result result = JUnitCore.runClasses(AppRunner.class);
        server.stop();
        for (Failure failure : result.getFailures()) {
            System.out.println(failure.getTrace());
        }
        System.exit(result.wasSuccessful() ? 0 : 1);
    }
}
