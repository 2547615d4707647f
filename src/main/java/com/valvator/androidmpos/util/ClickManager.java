/*
 * Lazily created singleton that blocks rapid repeat clicks by comparing elapsed-realtime
 * timestamps against an interval the caller supplies.
 */
package com.valvator.androidmpos.util;

import android.os.SystemClock;

public class ClickManager {

    public static volatile ClickManager mInstance;
    private long lastClickTime = 0;

    /**
     * Return The Singleton Instance
     *
     * @return ClickManager instance
     */
    public static ClickManager getInstance() {
        if (null == mInstance) {
            synchronized (ClickManager.class) {
                if (null == mInstance) {
                    mInstance = new ClickManager();
                }
            }
        }
        return mInstance;
    }

    /**
     * Accepts the first click, or any click at least interval ms after the last accepted one, and
     * records its time. A rejected click does not move the stored time. For example, with interval
     * 500, clicks at 0, 300 and 600 ms are accepted, rejected, then accepted, because 600 is
     * measured from the accepted 0.
     */
    public boolean isClickable(int interval) {
        if (lastClickTime == 0) {
            lastClickTime = SystemClock.elapsedRealtime();
            return true;
        } else {
            if (SystemClock.elapsedRealtime() - lastClickTime < interval) {
                LogUtil.LOGE(Constants.TAG, "clicked rapidly");
                return false;
            } else {
                lastClickTime = SystemClock.elapsedRealtime();
                return true;
            }
        }
    }
}
