/*
 * Singleton holding handheld state: device name, active lot, battery level and the time the
 * battery status was last uploaded. init reads the device name from global settings and the
 * battery check interval from the database. Upload timing works as a handshake: getBatteryLevel
 * marks an upload in progress, and setLastBatteryStatusUploadedTime records the time only if that
 * mark is set, so they must be called in that order. Changing the active lot resets the upload
 * time to 0, which makes the next check report an upload as due.
 */
package com.valvator.androidmpos.util;

import android.provider.Settings;

import com.valvator.androidmpos.MposApp;
import com.valvator.androidmpos.database.DBManager;

public class HhManager {

    private static volatile HhManager mInstance;
    private String deviceName;
    private int lotId;
    private long lastBatteryStatusUploadedTime = 0;
    private int batteryCheckInterval;
    private int batteryLevel;
    private boolean batteryUpdateInProgress;


    public static HhManager getInstance() {
        if (null == mInstance) {
            synchronized (HhManager.class) {
                if (null == mInstance) {
                    mInstance = new HhManager();
                }
            }
        }
        return mInstance;
    }

    public void init() {
        deviceName = Settings.Global.getString(MposApp.getAppContext().getContentResolver(), Settings.Global.DEVICE_NAME);
        // The interval is in minutes and never below 1, so a parsed 0 or a negative value becomes
        // 1.
        batteryCheckInterval = Math.max(Utils.tryParseInt(DBManager.getInstance().getSettingsValue("BatteryCheckInterval")), 1);
        batteryUpdateInProgress = false;
        lastBatteryStatusUploadedTime = 0;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public long getLastBatteryStatusUploadedTime() {
        return lastBatteryStatusUploadedTime;
    }

    public void setLastBatteryStatusUploadedTime() {
        if (batteryUpdateInProgress) {
            // Stamps the time only after getBatteryLevel has started an upload. It then clears the
            // mark, so a repeated call does not move the time forward.
            this.lastBatteryStatusUploadedTime = System.currentTimeMillis();
            batteryUpdateInProgress = false;
        }
    }

    public int getBatteryLevel() {
        // Reading the level also starts an upload, which setLastBatteryStatusUploadedTime later
        // confirms.
        batteryUpdateInProgress = true;
        return batteryLevel;
    }

    public void setBatteryLevel(int level) {
        this.batteryLevel = level;
    }

    public boolean isBatteryStatusUpdated() {
        // True once more than the interval has passed; an interval of 5 minutes means 300000 ms.
        // After init or reset the stored time is 0, so this is true at once.
        return (System.currentTimeMillis() - getLastBatteryStatusUploadedTime()) > (batteryCheckInterval * 60000L);
    }

    public void setLastActiveLot(int lotId) {
        // reset runs first, zeroing the lot and the upload time, and only then is the new lot
        // stored.
        reset();
        this.lotId = lotId;
    }

    public int getLotId() {
        return lotId;
    }

    public String getParkingLotName() {
        // A lot id of 0 or less, which is the value after reset, returns an empty string without a
        // database lookup.
        return lotId > 0 ? DBManager.getInstance().getParkLotName(getLotId()).getLot_name() : "";
    }

    public void reset() {
        this.batteryUpdateInProgress = false;
        this.lastBatteryStatusUploadedTime = 0;
        this.lotId = 0;
    }

}
