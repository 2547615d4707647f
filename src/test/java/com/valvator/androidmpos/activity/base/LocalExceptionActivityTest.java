/*
 * Logs in to the backend replacement before each test and stops it after each one. The test stores
 * one local exception and a terminal log file, presses upload, and then reads the replacement's
 * tables and the device database to see that both went up and that the stored exceptions were
 * cleared, ending on the success dialog.
 */
package com.valvator.androidmpos.activity.base;

import static com.valvator.androidmpos.activity.base.BackendLogin.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonParser;
import com.valvator.androidmpos.R;
import com.valvator.androidmpos.database.DBManager;
import com.valvator.androidmpos.model.defaults.LocalException;
import com.valvator.androidmpos.util.Utils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import androidx.appcompat.app.AlertDialog;

/**
 * Activity log upload, behind the licence check: the screen sends the stored local exceptions
 * (SaveLocalExceptions), clears them, then sends the payment terminal's log file (zSaveUnitermLog).
 */
@RunWith(RobolectricTestRunner.class)
public class LocalExceptionActivityTest {
    private BackendLogin session;

    @Before
    public void logIn() throws Exception {
        session = new BackendLogin();
        session.logIn("ADMIN", "admin123");
    }

    @After
    public void stopBackend() {
        session.stop();
    }

    @Test
    public void uploadSendsTheStoredExceptionsAndTheLogFile() throws Exception {
        // Stored through the app's own helper so that it lands in the table the screen uploads
        // from.
        Utils.addExceptionToLocalTable("printer offline", "103 - Error in cash drawer", "trace", true);
        LocalExceptionActivity screen = Robolectric.buildActivity(LocalExceptionActivity.class).setup().get();
        // The terminal log is written under the app's files directory at the path the upload is
        // expected to read.
        File log = new File(screen.getFilesDir(), "uniterm/logs/uniterm.log");
        log.getParentFile().mkdirs();
        Files.write(log.toPath(), "terminal log".getBytes(StandardCharsets.UTF_8));
        // with those stored while the screen was open
        int waiting = DBManager.getInstance().getLocalExceptions().size();

        screen.findViewById(R.id.btnUpload).performClick();

        // The log file goes up after the exceptions, so once the unitermLogs table names a file,
        // the exceptions call has already run.
        waitFor(() -> session.backend.table("unitermLogs").contains("fileName"));
        // the stored exceptions went up (the replacement lists a record without its _ keys)
        assertEquals(waiting, JsonParser.parseString(session.backend.table("localExceptions")).getAsJsonArray().size());
        // No stored exception may still carry the message added above, because the screen clears
        // them once they are sent.
        for (LocalException stored : DBManager.getInstance().getLocalExceptions()) {
            assertFalse(stored.getMessage().contains("printer offline"));
        }
        // waitFor keeps running the main looper until a showing AlertDialog appears; only then is
        // its message compared with the success string.
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
        assertEquals(Utils.getString(R.string.ExceptionUploadsuccess),
                ((android.widget.TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString());
    }
}
