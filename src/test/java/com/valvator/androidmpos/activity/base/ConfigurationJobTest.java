/*
 * Walks the configuration screen from the app's launch. Submitting an empty address shows the
 * field error, and an address that nothing listens on brings up a Configuration Error dialog
 * without starting the login screen. The backend replacement's address then opens LoginActivity
 * and is saved as the server in the stored configuration.
 */
package com.valvator.androidmpos.activity.base;

import static com.valvator.androidmpos.activity.base.BackendLogin.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import com.valvator.androidmpos.AppStart;
import com.valvator.androidmpos.MposApp;
import com.valvator.androidmpos.R;
import com.valvator.androidmpos.model.configuration.Config;
import com.valvator.androidmpos.util.PreferenceManager;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

public class ConfigurationJobTest extends SetupJobs {
    @Test
    public void configureRefusesEmptyAndUnreachableServersThenOpensLogin() throws Exception {
        // The replacement is started first so that its address is known for the last step.
        startBackend();
        Activity configuration = AppStart.startFromLauncher();
        assertEquals(ConfigurationActivity.class, configuration.getClass());
        EditText address = configuration.findViewById(R.id.addressEt);

        configuration.findViewById(R.id.submitBTn).performClick();
        assertEquals(configuration.getString(R.string.server_field), address.getError().toString());

        // Port 1 on the loopback address is expected to refuse the connection, so the server check
        // fails.
        address.setText("127.0.0.1:1");
        configuration.findViewById(R.id.submitBTn).performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() != null && latestDialogText().contains("Configuration Error"));
        // Drains every activity started so far and checks that none of them was the login screen.
        for (Intent started; (started = shadowOf(configuration).getNextStartedActivity()) != null; ) {
            assertNotEquals(LoginActivity.class.getName(), started.getComponent().getClassName());
        }

        address.setText(backend.hostPort());
        configuration.findViewById(R.id.submitBTn).performClick();
        assertEquals(LoginActivity.class.getName(), nextStarted(configuration).getComponent().getClassName());
        assertEquals(backend.hostPort(), MposApp.getGson().fromJson(PreferenceManager.getConfiguration(), Config.class).getServer());
    }
}
