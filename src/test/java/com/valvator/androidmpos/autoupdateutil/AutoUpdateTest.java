/*
 * Runs the login screen against the stub backend from SetupJobs and checks that a newer published
 * package ends in an install intent. apk() writes a minimal manifest and packages it with the aapt
 * tool; the backend publishes those bytes, and the stored configuration points the app at the
 * backend. The external storage root is set above the app's files directory before login. After
 * login, the next started intent must view a package archive through the app's file provider, its
 * content must equal the published bytes, and the login screen must be finishing.
 */
package com.valvator.androidmpos.autoupdateutil;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;

import com.valvator.androidmpos.MposApp;
import com.valvator.androidmpos.R;
import com.valvator.androidmpos.activity.base.LoginActivity;
import com.valvator.androidmpos.activity.base.SetupJobs;
import com.valvator.androidmpos.model.configuration.Config;
import com.valvator.androidmpos.util.PreferenceManager;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

/**
 * Auto-update: the login reply names a newer version than this build, so the app downloads
 * ValvaTorAndroid.apk from its server and hands it to the package installer through ApkProvider.
 */
public class AutoUpdateTest extends SetupJobs {

    @Test
    public void aNewerVersionIsDownloadedAndHandedToTheInstaller() throws Exception {
        startBackend();
        // The same version code goes into the package and into publishApk, and it has to be newer
        // than this build's for the update to be offered.
        byte[] apk = apk(17906);
        backend.publishApk(17906, apk);
        Config config = new Config();
        // The configuration is stored as JSON through the app's Gson and names the backend's host
        // and port as the server.
        config.setServer(backend.hostPort());
        PreferenceManager.setConfiguration(MposApp.getGson().toJson(config));
        PreferenceManager.setMachineName("HH01");
        // as on a device, the app's external files lie inside the external storage
        File files = RuntimeEnvironment.getApplication().getExternalFilesDir(null);
        // Four parents up from the external files directory (storage/Android/data/<package>/files)
        // is the storage root, so the app's download folder sits inside it as on a device.
        ShadowEnvironment.setExternalStorageDirectory(files.getParentFile().getParentFile().getParentFile().getParentFile().toPath());
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();

        ((EditText) login.findViewById(R.id.username)).setText("ADMIN");
        ((EditText) login.findViewById(R.id.password)).setText("admin123");
        // The login runs through the screen's own method, and the intent started next is taken as
        // the install request.
        login.login();
        Intent install = nextStarted(login);

        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertEquals("com.valvator.androidmpos.fileprovider", install.getData().getAuthority());
        // Reading through the content resolver proves that the URI resolves to the downloaded file
        // and that its bytes are the published ones.
        try (InputStream in = login.getContentResolver().openInputStream(install.getData())) {
            assertArrayEquals(apk, in.readAllBytes());
        }
        assertTrue(login.isFinishing());
    }

    /** A package of this app at the given version code, made by aapt as the build makes its own. */
    private static byte[] apk(int versionCode) throws Exception {
        Path dir = Files.createTempDirectory("update");
        Path manifest = dir.resolve("AndroidManifest.xml");
        // A manifest carrying only the package name and the version code is enough for aapt to
        // build a package.
        Files.writeString(manifest, "<manifest xmlns:android=\"http://schemas.android.com/apk/res/android\""
                + " package=\"com.valvator.androidmpos\" android:versionCode=\"" + versionCode + "\"/>", StandardCharsets.UTF_8);
        Path apk = dir.resolve("ValvaTorAndroid.apk");
        // The flags are: -f overwrites, -M gives the manifest, -I gives the framework resources to
        // link against, and -F gives the output file. inheritIO shows aapt's messages in the test
        // output, and an exit code of 0 is required.
        Process aapt = new ProcessBuilder("aapt", "package", "-f", "-M", manifest.toString(),
                "-I", "/usr/share/android-framework-res/framework-res.apk", "-F", apk.toString()).inheritIO().start();
        assertEquals(0, aapt.waitFor());
        return Files.readAllBytes(apk);
    }
}
