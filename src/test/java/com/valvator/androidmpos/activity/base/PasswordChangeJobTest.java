/*
 * Logs NEWHIRE in against the backend replacement and opens PasswordChangeActivity with the salt
 * from that login and user id 2. Mismatched entries must set an error on the confirm field, and
 * matching ones must bring up the success dialog. Logging in again with the new password must
 * return the user with the forced-change flag at 0.
 */
package com.valvator.androidmpos.activity.base;

import static com.valvator.androidmpos.activity.base.BackendLogin.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;
import android.widget.EditText;
import com.valvator.androidmpos.MposApp;
import com.valvator.androidmpos.R;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

public class PasswordChangeJobTest extends SetupJobs {
    @Test
    public void behindTheLicenceCheckAForcedPasswordChangeIsSaved() throws Exception {
        BackendLogin user = new BackendLogin();
        // Handing the session's backend to the base class lets its After method stop it.
        backend = user.backend;
        user.logIn("NEWHIRE", "welcome1");
        // What the login screen hands the change-password screen once the data load may go on.
        Intent change = new Intent(MposApp.getAppContext(), PasswordChangeActivity.class)
                .putExtra("salt_value", user.salt())
                .putExtra("user_id", 2);
        PasswordChangeActivity screen = Robolectric.buildActivity(PasswordChangeActivity.class, change).setup().get();
        ((EditText) screen.findViewById(R.id.et_new_password)).setText("fresh123");
        ((EditText) screen.findViewById(R.id.et_confirm_password)).setText("fresh124");
        screen.findViewById(R.id.bt_ok_).performClick();
        assertNotNull(((EditText) screen.findViewById(R.id.et_confirm_password)).getError());

        ((EditText) screen.findViewById(R.id.et_confirm_password)).setText("fresh123");
        screen.findViewById(R.id.bt_ok_).performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() != null
                && latestDialogText().contains(screen.getString(R.string.password_change_success)));
        // The second logIn runs the full GetSalt and Login exchange with the new password, and its
        // reply must show the flag cleared.
        assertEquals(0, user.logIn("NEWHIRE", "fresh123").getZipUser().get(0).getForcePasswordChange());
    }
}
