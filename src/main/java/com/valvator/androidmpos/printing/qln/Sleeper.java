/*
 * Two static helpers: a sleep that prints the stack trace and returns early if interrupted, and a
 * check that records the time of each call and reports whether the previous call was within five
 * minutes.
 */
package com.valvator.androidmpos.printing.qln;

import android.os.SystemClock;

import com.valvator.androidmpos.util.Constants;
import com.valvator.androidmpos.util.LogUtil;

public class Sleeper {

    private static long lastPrintTime;

    private Sleeper(){

    }

    public static void sleep(int time) {
        try {
            Thread.sleep(time);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }

    public static boolean isActiveConnection(){

        if(lastPrintTime == 0) {
            lastPrintTime = SystemClock.elapsedRealtime();
            return true;

        } else{
            // 1000*60*5 is 300000 ms; calls 6 minutes apart return false, and the timestamp is
            // still reset, so a call right after returns true.
            if((SystemClock.elapsedRealtime() - lastPrintTime) > (1000*60*5)){
                LogUtil.LOGE(Constants.TAG,"last printed 5 minute ago");
                lastPrintTime = SystemClock.elapsedRealtime();
                return false;
            }

            lastPrintTime = SystemClock.elapsedRealtime();
            return true;
        }

    }
}
