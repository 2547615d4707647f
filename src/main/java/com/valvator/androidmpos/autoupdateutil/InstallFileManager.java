/*
 * Keeps update bookkeeping in version.properties in the app's internal files directory: a version
 * code, the current version's date and the previous date. saveFile rotates the dates, so the
 * stored current date becomes last_updated_date before the new one is written, and revertVersion
 * copies last_updated_date back as the current date. Every getter reloads the file. A missing file
 * or key gives an empty string for dates and "0" for the version code.
 */
package com.valvator.androidmpos.autoupdateutil;

import android.content.Context;
import android.util.Log;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Properties;

public class InstallFileManager {

    private static final String TAG = "InstallFileManager";

    public static final String VERSION_CODE = "version_code";
    private static final String LAST_UPDATED_DATE = "last_updated_date";
    private static final String CURRENT_VERSION_DATE = "current_version_date";

    private Context context;

    InstallFileManager(Context context) {
        this.context = context;
    }

    public File getFile() {
        return new File(context.getFilesDir(), "version.properties");
    }

    /**
     * The old current date is read before the FileOutputStream truncates the file; in the reverse
     * order it would read an empty file. Example: stored current "A", then saveFile("B", 17910)
     * writes last "A", current "B" and version "17910". A null date leaves the current key out.
     */
    void saveFile(String currentVersionDate, int version) {
        Log.d(TAG, "saveFile: currentVersionDate = " + currentVersionDate + ", version = " + version);
        Properties prop = new Properties();
        // set the properties value
        try {
            prop.setProperty(LAST_UPDATED_DATE, getCurrentVersionDate());
            if (currentVersionDate != null) {
                prop.setProperty(CURRENT_VERSION_DATE, currentVersionDate);
            }
            prop.setProperty(VERSION_CODE, String.valueOf(version));
            // save properties to the app's files directory
            FileOutputStream fileOutputStream = new FileOutputStream(getFile());
            prop.store(fileOutputStream, "Version Update Properties");
            fileOutputStream.close();

            Log.d(TAG, "saveFile: prop saved");
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns an empty Properties when the file is absent. On an I/O error the exception is
     * printed and whatever loaded so far is returned.
     */
    private Properties getProperties() {
        Log.d(TAG, "getProperties: start");
        Properties prop = new Properties();
        try {
            Log.d(TAG, "getProperties: prop before load = " + prop);
            // load a properties file
            if (getFile().exists()) {
                FileInputStream fileInputStream = new FileInputStream(getFile());
                try {
                    prop.load(fileInputStream);
                } finally {
                    fileInputStream.close();
                }
            }

            Log.d(TAG, "getProperties: prop after load = " + prop);
        } catch (IOException e) {
            e.printStackTrace();
        }

        Log.d(TAG, "getProperties: prop return = " + prop);
        return prop;
    }

    String getLastUpdatedDate() {
        String date = "";
        Properties prop = getProperties();
        // get the property value
        if (prop.containsKey(LAST_UPDATED_DATE)) {
            date = prop.getProperty(LAST_UPDATED_DATE);
        }
        return date;
    }

    String getCurrentVersionDate() {
        String curDate = "";
        Properties prop = getProperties();
        if (prop.containsKey(CURRENT_VERSION_DATE)) {
            curDate = prop.getProperty(CURRENT_VERSION_DATE);
        }

        Log.d(TAG, "getCurrentVersionDate: curDate = " + curDate);
        return curDate;
    }

    /**
     * "0" means no version has been recorded; UpdateManager.isNewVersionAvailable treats that as
     * nothing stored.
     */
    String getVersionCode() {
        Properties prop = getProperties();
        if (prop.containsKey(VERSION_CODE)) {
            return prop.getProperty(VERSION_CODE);
        } else
            return "0";
    }

    boolean isFileExist() {
        return getFile().exists();
    }

    /**
     * Rewrites the whole file with only the current date, set to the last-updated date. Afterwards
     * getVersionCode returns "0" and getLastUpdatedDate returns "". Example: last "A", current "B"
     * becomes current "A" with no other keys.
     */
    void revertVersion() {
        Properties prop = new Properties();
        // set the properties value
        try {
            prop.setProperty(CURRENT_VERSION_DATE, getLastUpdatedDate());
            // save properties to the app's files directory
            FileOutputStream fileOutputStream = new FileOutputStream(getFile());
            prop.store(fileOutputStream, "Version Update Properties");
            fileOutputStream.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
