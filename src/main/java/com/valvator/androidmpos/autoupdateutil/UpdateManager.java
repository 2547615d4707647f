/*
 * Implements UpdateUtil by delegating download, archive checks and installation to
 * AppDownloadManager, and version bookkeeping to InstallFileManager. It also receives
 * AppDownloadManager's StatusListner callbacks. A failed download rolls the stored version date
 * back. A finished download that needs no install passes the login decision to the UpdateListner
 * set through setUpdateListner. Version-code checks compare against 17905, this build's code, and
 * the app's build date is derived from the timestamp of classes.dex inside the installed APK.
 */
package com.valvator.androidmpos.autoupdateutil;

import android.app.DownloadManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.util.Log;

import com.valvator.androidmpos.util.Utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.zip.ZipFile;

public class UpdateManager implements UpdateUtil, AppDownloadManager.StatusListner {
    private static final String TAG = "UpdateManager";

    AppDownloadManager downloadManager;
    InstallFileManager fileManager;

    private Context context;
    private UpdateListner updateListner;

    public UpdateManager(Context context) {
        this.context = context;
        // Passes itself as the listener, so download outcomes return to status and continueLogin
        // below.
        downloadManager = new AppDownloadManager(context, this);
        fileManager = new InstallFileManager(context);
    }

    @Override
    public String getLastUpdatedDate() {
        return fileManager.getLastUpdatedDate();
    }

    @Override
    public String getCurrentVersionDate() {
        return fileManager.getCurrentVersionDate();
    }

    @Override
    public int getCurrentVersionCode() {
        // Parses the stored string; the "0" default gives 0. A stored non-numeric value throws
        // NumberFormatException.
        return Integer.valueOf(fileManager.getVersionCode());
    }

    @Override
    public void startDownload() {
        downloadManager.startDownLoad();
    }

    @Override
    public boolean isNewPackageAvailable(String versionCode) {
        return downloadManager.checkNewPackageIsAvailable(versionCode);
    }

    @Override
    public void onResponse() {
        downloadManager.onResponse();
    }

    @Override
    public void installNewFile() {
        downloadManager.installNewFile();
    }

    @Override
    public String getAppVersionDate() {
        return getVersionDate();
    }

    @Override
    public void saveVersionDetails(String currentVersionDate, int versionCode) {
        fileManager.saveFile(currentVersionDate, versionCode);
    }

    @Override
    public boolean isFileExist() {
        return fileManager.isFileExist();
    }

    @Override
    public boolean validateVersion(String currentVersionDate) {
        // True when no date is stored or when Utils.compareVersionDate reports the given date
        // differs from the stored one; false only when they compare equal.
        if (getCurrentVersionDate().isEmpty() || Utils.compareVersionDate(currentVersionDate, getCurrentVersionDate()) != 0) {
            return true;
        }
        return false;
    }

    @Override
    public boolean isNewVersionAvailable() {
        int lastVersionCode = getCurrentVersionCode();
        Log.d(TAG, "isNewVersionAvailable: lastVersionCode = " + lastVersionCode);
        // 17905 is the version code of this build
        if (lastVersionCode != 0 && lastVersionCode < 17905) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    public void setUpdateListner(UpdateListner updateListner) {
        this.updateListner = updateListner;
    }

    @Override
    public boolean isApkExist() {
        return downloadManager.isApkExist();
    }

    @Override
    public void status(int status) {
        // Only STATUS_FAILED has an effect; any other code is ignored.
        switch (status) {
            case DownloadManager.STATUS_FAILED: {
                // update is failure so remove old version data
                fileManager.revertVersion();
                break;
            }
        }
    }

    @Override
    public void continueLogin(boolean isAllowLogin) {
        // Without a listener the login decision is dropped.
        if (updateListner != null) {
            updateListner.isAllowLogin(isAllowLogin);
        }
    }

    @Override
    public boolean checkVersion(String verCode) {
        Log.d(TAG, "checkVersion: BuildConfig.VERSION_CODE  = 17905, verCode = " + verCode);
        //check version
        int currentVersion = 0;
        if (verCode != null && !verCode.isEmpty()) {
            currentVersion = Utils.tryParseInt(verCode);
        }
        // Example: "17910" gives true. A null or empty verCode stays 0 and gives false.
        return 17905 < currentVersion;
    }

    private String getVersionDate() {
        String dateAsString = "";
        try {
            ApplicationInfo applicationInfo = context.getPackageManager().getApplicationInfo(context.getPackageName(), 0);
            // sourceDir is the installed APK path, opened as a zip archive to read its entries.
            ZipFile zipFile = new ZipFile(applicationInfo.sourceDir);
            long buildTime;
            try {
                // getTime is in milliseconds, so this adds 20000 ms to the entry's time. A missing
                // entry throws NullPointerException, which the catch below turns into an empty
                // result.
                buildTime = 20000L + zipFile.getEntry("classes.dex").getTime();
            } finally {
                zipFile.close();
            }
            // Month/day/year with a 12-hour clock and an AM/PM marker, in the default locale and
            // time zone.
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("MM/dd/yyyy hh:mm:ss a");
            dateAsString = simpleDateFormat.format(new Date(buildTime));
        } catch (Exception ignored) {
        }

        return dateAsString;
    }

    /**
     * True when newVersionName's first differing part is larger, compared as ints: "1.2" against
     * "1.10" gives true. When all shared parts are equal, unequal lengths decide by the longer old
     * name: old "1.2.0" against new "1.2" gives true. Non-numeric parts throw
     * NumberFormatException.
     */
    public boolean compareVersionNames(String oldVersionName, String newVersionName) {
        String[] oldNumbers = oldVersionName.split("\\.");
        String[] newNumbers = newVersionName.split("\\.");

        // To avoid IndexOutOfBounds
        int minIndex = Math.min(oldNumbers.length, newNumbers.length);

        boolean isNewer = false;
        for (int i = 0; i < minIndex; i++) {
            int oldVersionPart;
            int newVersionPart;
            oldVersionPart = Integer.valueOf(oldNumbers[i]);
            newVersionPart = Integer.valueOf(newNumbers[i]);

            if (oldVersionPart < newVersionPart) {
                isNewer = true;
                break;
            } else if (oldVersionPart > newVersionPart) {
                // A larger earlier part of the old name settles the result as false, and the
                // length check below is never reached.
                return false;
            }
        }

        // The first one is newer if it is the same but longer.
        if (!isNewer && oldNumbers.length != newNumbers.length) {
            isNewer = oldNumbers.length > newNumbers.length;
        }

        return isNewer;
    }
}
