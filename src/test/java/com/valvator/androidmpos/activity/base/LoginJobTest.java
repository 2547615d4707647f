/*
 * Points the app at a freshly started backend replacement, sets the machine name, and logs in on
 * LoginActivity twice. A wrong password must show a Login Error dialog, and the right one must
 * stop at a Device not licensed dialog without starting another activity.
 */
package com.valvator.androidmpos.activity.base;

import static com.valvator.androidmpos.activity.base.BackendLogin.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.widget.EditText;
import com.valvator.androidmpos.MposApp;
import com.valvator.androidmpos.R;
import com.valvator.androidmpos.model.configuration.Config;
import com.valvator.androidmpos.util.PreferenceManager;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

public class LoginJobTest extends SetupJobs {
    @Test
    public void loginRefusesAWrongPasswordAndStopsAtTheLicenceCheck() throws Exception {
        startBackend();
        Config config = new Config();
        config.setServer(backend.hostPort());
        PreferenceManager.setConfiguration(MposApp.getGson().toJson(config));
        // the name the machine dialog saves on the device's first login
        PreferenceManager.setMachineName("HH01");
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();

        ((EditText) login.findViewById(R.id.username)).setText("ADMIN");
        ((EditText) login.findViewById(R.id.password)).setText("wrong1");
        login.login();
        // The login replies arrive on the main looper, which waitFor runs until the dialog text
        // matches.
        waitFor(() -> ShadowDialog.getLatestDialog() != null && latestDialogText().contains("Login Error"));
        // Dismissed so that this dialog is no longer showing when the second attempt is judged.
        ShadowDialog.getLatestDialog().dismiss();

        ((EditText) login.findViewById(R.id.password)).setText("admin123");
        login.login();
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && latestDialogText().contains("Device not licensed"));
        assertEquals(null, shadowOf(login).getNextStartedActivity());
    }
}
