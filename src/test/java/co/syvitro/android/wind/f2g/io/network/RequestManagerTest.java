/*
 * Exercises RequestManager's login, bundle activation and status calls against a LocalServer
 * started with port 0 for each test. Before each test the server's url() goes into the system
 * property RequestManager reads. Afterwards the property is cleared and the server stopped, so
 * each test gets its own server. Every asynchronous call goes through await, which keeps whichever
 * of onSuccess or onError fires and pumps the main looper until one does. The tests then cast the
 * result to the model or error type they expect.
 */
package co.syvitro.android.wind.f2g.io.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import org.robolectric.RuntimeEnvironment;

import co.syvitro.android.wind.common.WApplication;
import co.syvitro.android.wind.common.model.User;
import co.syvitro.android.wind.common.model.WModel;
import co.syvitro.android.wind.common.picasso.PicassoContentProvider;
import co.syvitro.android.wind.f2g.model.ActiveBundle;
import co.syvitro.android.wind.f2g.model.UserStatus;
import co.syvitro.android.wind.f2g.model.WError;
import co.syvitro.android.wind.f2g.util.helper.UserHelper;

import java.util.function.Consumer;

import localserver.LocalServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * RequestManager against the local server, reached through the f2g.server setting.
 */
@RunWith(RobolectricTestRunner.class)
public class RequestManagerTest {

    LocalServer server;
    Context context;

    @Before
    public void start() throws Exception {
        server = LocalServer.start(0);
        System.setProperty(RequestManager.SERVER_PROPERTY, server.url());
        context = RuntimeEnvironment.getApplication();
        PicassoContentProvider.Companion.setAutoContext(context);
    }

    @After
    public void stop() {
        System.clearProperty(RequestManager.SERVER_PROPERTY);
        server.stop();
    }

    /** Runs a call and waits for its listener, letting the main looper deliver the result. */
    static Object await(Consumer<ResponseListener> call) throws InterruptedException {
        // A one-element array lets the anonymous listener write the result back, since captured
        // locals must be effectively final.
        Object[] result = new Object[1];
        call.accept(new ResponseListener() {
            @Override
            public void onSuccess(WModel model) {
                result[0] = model;
            }

            @Override
            public void onError(WError error) {
                result[0] = error;
            }
        });
        // Polls at most 1000 times, idling the main looper and sleeping 10 ms each round, so
        // roughly ten seconds at most. On timeout it returns null, and the caller fails once it
        // uses the result.
        for (int i = 0; i < 1000 && result[0] == null; i++) {
            // Idling runs the work posted to the main looper, where the result is delivered to the
            // listener.
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        return result[0];
    }

    /**
     * Casts to UserStatus, so a login that ends in a WError throws ClassCastException here.
     */
    UserStatus login(String username, String password) throws InterruptedException {
        return (UserStatus) await(l -> RequestManager.getInstance().loginWithStatus(context, username, password, l));
    }

    @Test
    public void loginChecksThePasswordAndReturnsTheStatus() throws Exception {
        // A wrong password comes back as a WError that still carries the username that was tried.
        WError error = (WError) await(l -> RequestManager.getInstance().loginWithStatus(context, "maria", "wrong", l));
        assertEquals(WError.ErrorCode.LOGIN_INVALID_CREDENTIALS, error.getCode());
        assertEquals("maria", error.getUsername());

        // A successful login also sets WApplication.activeUser and stores the user with the
        // decrypted password and an auth token, which the following lines read back.
        UserStatus status = login("maria", "secret1");
        assertEquals(12.5, status.getStatus().getBasket().getValue(), 0.001);
        assertEquals("6912345678", WApplication.activeUser.getMsisdn());
        User stored = UserHelper.getUserWithUsername(context, "maria");
        assertEquals("secret1", stored.getDecryptedPassword());
        assertTrue(stored.getUserToken().startsWith("auth_token="));
    }

    @Test
    public void activationChargesTheBalanceAndShowsInTheStatus() throws Exception {
        login("maria", "secret1");
        WModel activated = (WModel) await(l -> RequestManager.getInstance().activateBundle(context, WApplication.activeUser, "B-5GB", l));
        assertTrue(activated.isSuccess());
        // The same bundle is refused the second time with an overdraft code, because the first
        // activation spent the balance: 12.5 at login minus the 10 charged leaves 2.5, as the
        // status below shows.
        WError refused = (WError) await(l -> RequestManager.getInstance().activateBundle(context, WApplication.activeUser, "B-5GB", l));
        assertEquals(WError.ErrorCode.BUNDLE_OVERDRAFT_1007, refused.getCode());

        UserStatus status = (UserStatus) await(l -> RequestManager.getInstance().getStatus(context, WApplication.activeUser, l));
        assertEquals(2.5, status.getStatus().getBasket().getValue(), 0.001);
        boolean listed = false;
        // The |= keeps listed true once any active bundle has the expected name.
        for (ActiveBundle bundle : status.getStatus().getActiveBundles()) listed |= "Internet 5GB".equals(bundle.getName());
        assertTrue(listed);
    }

    @Test
    public void anExpiredSessionLogsInAgainAndRepeatsTheRequest() throws Exception {
        login("maria", "secret1");
        User user = UserHelper.getUserWithUsername(context, "maria");
        // Makes the server reject the session tokens it has issued, so the next request with the
        // stored token fails authentication.
        server.expireSessions();

        // The request uses the user object read before the expiry, which still holds the old
        // token. A UserStatus result means RequestManager logged in again and repeated the call.
        Object result = await(l -> RequestManager.getInstance().getStatus(context, user, l));
        assertTrue(result instanceof UserStatus);
        // The stored token now differs from the old one, so the new login was saved.
        assertNotEquals(user.getUserToken(), UserHelper.getUserWithUsername(context, "maria").getUserToken());
    }
}
