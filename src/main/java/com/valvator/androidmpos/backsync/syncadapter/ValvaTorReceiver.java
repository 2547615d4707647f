/*
 * Receives several system and app broadcasts and sends each to its own handling by action. A
 * "SYNC_ACTION" broadcast and a finished download both call the one registered listener, if there
 * is one. A Bluetooth pairing request reads the device from the intent. A battery change works out
 * the charge as a percentage and stores it in HhManager.
 */
package com.valvator.androidmpos.backsync.syncadapter;

import android.app.DownloadManager;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.valvator.androidmpos.util.HhManager;

public class ValvaTorReceiver extends BroadcastReceiver {
    /**
     * Only one listener at a time; setListener replaces it, and while it is null sync and download
     * events are dropped.
     */
    private onReceiveListener listener;

    @Override
    public void onReceive(Context context, Intent intent) {
        intent.getExtras();
        if (intent.getAction().equals("SYNC_ACTION"))
        {
            if(listener!=null)
            {

                listener.onReceive();
            }
        }
        else if (intent.getAction().equals(DownloadManager.ACTION_DOWNLOAD_COMPLETE))
        {
            if(listener!=null)
            {

                listener.onReceive();
            }
        }

        else if (intent.getAction().equals("android.bluetooth.device.action.PAIRING_REQUEST")) {

            BluetoothDevice mDevice = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);


        } else if (intent.getAction().equals(Intent.ACTION_BATTERY_CHANGED)) {
            int level = intent.getIntExtra("level", -1);
            int scale = intent.getIntExtra("scale", -1);

            // level is multiplied by 100 before dividing in float, so level 45 on scale 50 gives
            // 4500 / 50 = 90, and the cast to int drops any fraction.
            int batteryLevel = (int) ((float) (level * 100) / (float) scale);

            HhManager.getInstance().setBatteryLevel(batteryLevel);

        }
    }
    public void setListener(onReceiveListener listener)
    {
        this.listener=listener;
    }
    public interface onReceiveListener
    {
        void onReceive();
    }
}
