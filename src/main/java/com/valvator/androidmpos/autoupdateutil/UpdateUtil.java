/*
 * Declares the update operations UpdateManager implements: downloading and installing an APK,
 * version checks against the stored record and this build, and saving version details.
 * UpdateListner is told whether login may proceed.
 */
package com.valvator.androidmpos.autoupdateutil;

public interface UpdateUtil {
    String getLastUpdatedDate();

    String getCurrentVersionDate();

    int getCurrentVersionCode();

    void startDownload();

    boolean isNewPackageAvailable(String version);

    void onResponse();

    void installNewFile();

    String getAppVersionDate();

    void saveVersionDetails(String currentVersion, int versionCode);

    boolean isFileExist();

    boolean validateVersion(String currentVersion);

    boolean isNewVersionAvailable();

    boolean isApkExist();

    void setUpdateListner(UpdateListner updateListner);

    boolean checkVersion(String verCode);

    public interface UpdateListner {
        void isAllowLogin(boolean isallow);
    }
}
