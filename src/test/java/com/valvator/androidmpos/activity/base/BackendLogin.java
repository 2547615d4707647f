package com.valvator.androidmpos.activity.base;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.util.Base64;

import com.squareup.otto.Subscribe;
import com.valvator.androidmpos.MposApp;
import com.valvator.androidmpos.model.configuration.Config;
import com.valvator.androidmpos.model.request.GetSaltRequest;
import com.valvator.androidmpos.model.request.LoginRequest;
import com.valvator.androidmpos.model.response.getsalt.Salt;
import com.valvator.androidmpos.model.response.login.LoginResponse;
import com.valvator.androidmpos.network.RequestManager;
import com.valvator.androidmpos.util.PreferenceManager;
import com.valvator.androidmpos.util.Utils;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import stubs.server.BackendServer;

/**
 * For the tests of jobs behind the licence check: the backend's replacement, the app pointed at
 * it, and a user logged in through the login screen's own calls (GetSalt, then Login with the
 * salted hash), its login reply stored as the login screen stores it.
 */
public class BackendLogin {
    public final BackendServer backend;
    private Salt salt;
    private LoginResponse login;

    public BackendLogin() throws Exception {
        this(new BackendServer());
    }

    /** With a backend replacement over a seed of the test's own. */
    public BackendLogin(BackendServer backend) throws Exception {
        this.backend = backend;
        backend.start(0);
        BackendServer.trustInThisJvm();
        Config config = new Config();
        config.setServer(backend.hostPort());
        PreferenceManager.setConfiguration(MposApp.getGson().toJson(config));
        PreferenceManager.setMachineName("HH01");
    }

    @Subscribe
    public void onSalt(Salt salt) {
        this.salt = salt;
    }

    @Subscribe
    public void onLogin(LoginResponse login) {
        this.login = login;
    }

    public LoginResponse logIn(String user, String password) {
        salt = null;
        login = null;
        MposApp.getEventBus().register(this);
        try {
            RequestManager.getInstance().getSalt(MposApp.getGson().toJson(new GetSaltRequest(user)),
                    MposApp.getInstance().getHeaders(user, password));
            waitFor(() -> salt != null);
            LoginRequest request = new LoginRequest();
            request.setUserName(user);
            request.setMachineName(Utils.getDeviceName());
            request.setPassword(Utils.createPasswordHash(password.getBytes(),
                    Base64.decode(salt.getSalt().replace("\"", ""), Base64.DEFAULT)));
            RequestManager.getInstance().getLogin(MposApp.getGson().toJson(request));
            waitFor(() -> login != null);
        } finally {
            MposApp.getEventBus().unregister(this);
        }
        assertNotNull(login.getZipUser());
        PreferenceManager.setLoginDetails(MposApp.getGson().toJson(login));
        Utils.setLoginDetails(login);
        return login;
    }

    /** The salt of the last user logged in, as GetSalt sent it. */
    public String salt() {
        return salt.getSalt();
    }

    public void stop() {
        backend.stop();
    }

    /** Runs the main looper until done holds (the app's network replies arrive on it). */
    public static void waitFor(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 20000;
        while (!done.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
