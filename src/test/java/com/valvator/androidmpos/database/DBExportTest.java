package com.valvator.androidmpos.database;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.Environment;

import com.valvator.androidmpos.activity.main.EventSession;
import com.valvator.androidmpos.activity.main.MainActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;

/**
 * Database backup from the main menu: the app's database is copied to the app's own storage and
 * offered to the apps that share files.
 */
@RunWith(RobolectricTestRunner.class)
public class DBExportTest {
    private final File deviceData = Environment.getDataDirectory();
    private EventSession session;

    @After
    public void tearDown() {
        ReflectionHelpers.setStaticField(Environment.class, "DIR_ANDROID_DATA", deviceData);
        if (session != null) session.close();
    }

    @Test
    public void theDatabaseIsCopiedOutAndShared() throws Exception {
        session = new EventSession(seed -> { });
        MainActivity main = session.open("ADMIN", "admin123");
        // as on a device, the app's data lies in <data directory>/data/<package>
        File database = RuntimeEnvironment.getApplication().getDatabasePath("AndroidMPOS.db");
        Path dataRoot = Files.createTempDirectory("device-data");
        Files.createDirectories(dataRoot.resolve("data"));
        Files.createSymbolicLink(dataRoot.resolve("data/com.valvator.androidmpos"), database.getParentFile().getParentFile().toPath());
        ReflectionHelpers.setStaticField(Environment.class, "DIR_ANDROID_DATA", dataRoot.toFile());

        main.ToolTipFunction(11);

        Intent chooser = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        // the copy stays out of the shared storage; the chosen app reads it through the resolver
        assertFalse(new File(Environment.getExternalStorageDirectory(), "Valvator/AndroidMPOS.db").exists());
        assertTrue((share.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        Uri copy = share.getParcelableExtra(Intent.EXTRA_STREAM);
        Path received = Files.createTempFile("received", ".db");
        try (InputStream in = main.getContentResolver().openInputStream(copy)) {
            Files.copy(in, received, StandardCopyOption.REPLACE_EXISTING);
        }
        SQLiteDatabase backup = SQLiteDatabase.openDatabase(received.toString(), null, SQLiteDatabase.OPEN_READONLY);
        try {
            // the seed's four exceptions, as the data load stored them
            assertEquals(4, DatabaseUtils.queryNumEntries(backup, "Exception"));
        } finally {
            backup.close();
        }
    }
}
