package co.syvitro.android.wind.f2g.launcher;

import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.notification.Failure;

/**
 * The start command: runs the app under Robolectric (AppRunner, which starts the local server and stops it).
 * Arguments: an optional deep link (myf2g://deeplink/...) or account_name=NAME; -Dscreenshot.file=... names the PNG,
 * -Dstart.steps=FILE (- for standard input) gives the user's steps.
 */
public class Main {

    public static void main(String[] args) throws Exception {
        // AppRunner runs in Robolectric's own class loader: its statics are not these, so the arguments go as a property.
        System.setProperty("start.arguments", String.join("\n", args));
        Result result = JUnitCore.runClasses(AppRunner.class);
        for (Failure failure : result.getFailures()) {
            System.out.println(failure.getTrace());
        }
        System.exit(result.wasSuccessful() ? 0 : 1);
    }
}
