/*
 * Drives a cash drawer through a USB printer connection. Each call builds a fresh POSUSBAPI from
 * the weakly held context and opens the device, and it goes on only when OpenDevice returns 1000.
 * The finally block closes the device whenever one was constructed, whether or not the command
 * succeeded. open writes a fixed command sequence; isOpen writes a status request and reads back
 * one byte whose drawer bit decides the answer.
 */
package com.valvator.androidmpos.ad1000;

import POSAPI.POSUSBAPI;

import android.content.Context;
import android.util.Log;

import com.valvator.androidmpos.drawer.CashDrawer;
import com.valvator.androidmpos.util.LogUtil;
import com.valvator.androidmpos.util.Utils;

import java.lang.ref.WeakReference;

public class CashDrawerImpl implements CashDrawer{


    private static final String TAG = "CashDrawerImpl";

    private static final byte DRAWER_CLOSED = 1;
    private static final byte DRAWER_OPEN = 0;

    /**
     * Held weakly so this object does not keep the context alive; if the context has been
     * collected, get() returns null and that null is what the POSUSBAPI constructor receives.
     */
    private WeakReference<Context> weakCtx;

    public CashDrawerImpl(Context context) {
        weakCtx = new WeakReference<>(context);
    }

    @Override
    public void open() {
        Log.d(TAG, "open: start");
        final byte[] openCmds = {0x1b, 0x70, 0x00, 0x19, 0x6a};
        POSUSBAPI printer = null;
        try {
            printer = new POSUSBAPI(weakCtx.get());
            if (printer.OpenDevice() == 1000) {
                int written = printer.WriteBuffer(openCmds,0 , openCmds.length, 90000);
                // A short or failed write is only logged; open returns normally either way, so
                // callers receive no signal that the drawer did not open.
                if (written != openCmds.length) {
                    Log.e(TAG, "Failed to open cash drawer");
                }
            } else {
                Log.e(TAG, "Failed to open cash drawer");
            }

        } catch (Exception e) {
            Utils.addExceptionToLocalTable(e.getMessage(), "103 - Error in cash drawer", Log.getStackTraceString(e), true);
            LogUtil.LOGE(TAG, "Failed to open cash drawer", e);
        } finally {
            if (printer != null)
                printer.CloseDevice();
        }
    }

    @Override
    public boolean isOpen() {
        POSUSBAPI printer = null;
        try {
            final byte[] statusCmds = {0x10, 0x04, 0x01};
            printer = new POSUSBAPI(weakCtx.get());
            if (printer.OpenDevice() == 1000) {
                if (printer.WriteBuffer(statusCmds, 0, statusCmds.length, 90000) > 0) {
                    byte[] response = new byte[1];
                    if (printer.ReadBuffer(response, 0, 1, 0) > 0) {

                        // Isolates bit 2 of the status byte as 0 or 1. For example, 0x16 & 0x04
                        // gives 0x04, and shifting right by 2 gives 1, which matches
                        // DRAWER_CLOSED, so the method returns false.
                        byte drawer = (byte) ((response[0] & 0x04) >> 2);

                        if (drawer == DRAWER_OPEN) {
                            return true;
                        } else if (drawer == DRAWER_CLOSED) {
                            return false;
                        }

                    }
                }
            } else {
                Log.e(TAG, "Failed to obtain cash drawer status");
            }
        } catch (Exception e) {
            Utils.addExceptionToLocalTable(e.getMessage(), "103 - Error in cash drawer", Log.getStackTraceString(e), true);
            Log.e(TAG, "Failed to obtain cash drawer status", e);
        } finally {
            if (printer != null)
                printer.CloseDevice();
        }
        // Reached when the device will not open, nothing is written or read back, or an exception
        // occurs, so each of these failures reports the drawer as not open.
        return false;
    }

}
