package com.valvator.androidmpos.activity.base;

import static com.valvator.androidmpos.activity.base.BackendLogin.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.valvator.androidmpos.AppStart;
import com.valvator.androidmpos.MposApp;
import com.valvator.androidmpos.R;
import com.valvator.androidmpos.activity.main.EventSession;
import com.valvator.androidmpos.activity.main.MainActivity;
import com.valvator.androidmpos.model.configuration.Config;
import com.valvator.androidmpos.util.PreferenceManager;

import org.junit.After;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import stubs.server.BackendServer;

/**
 * For the tests of the setup jobs against the backend's replacement: configure the server, log in (up to the
 * licence check, which the replacement always refuses), and from behind that check the password
 * change, the data load into MainActivity and the log off.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class SetupJobs {
    protected BackendServer backend;
    protected EventSession session;

    @After
    public void stop() {
        if (backend != null) backend.stop();
        if (session != null) session.close();
    }

    protected BackendServer startBackend() throws Exception {
        backend = new BackendServer();
        backend.start(0);
        BackendServer.trustInThisJvm();
        return backend;
    }

    protected static String latestDialogText() {
        android.app.Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull("no dialog", dialog);
        StringBuilder text = new StringBuilder();
        for (String t : AppStart.texts(dialog.getWindow().getDecorView())) text.append(t).append('\n');
        return text.toString();
    }

    protected static Intent nextStarted(Activity activity) {
        Intent[] next = new Intent[1];
        waitFor(() -> (next[0] = shadowOf(activity).getNextStartedActivity()) != null);
        return next[0];
    }
}
