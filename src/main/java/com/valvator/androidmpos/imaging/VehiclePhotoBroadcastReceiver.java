/*
 * Receives in-process local broadcasts that carry a VehiclePhoto and forwards them to a Listener,
 * sending the add action to onAddVehiclePhoto and the remove action to onRemoveVehiclePhoto.
 * Delivery starts after register and ends with unregister, and both go through the same Context's
 * LocalBroadcastManager. The action and extra keys are public so that VehiclePhotoBroadcastSender
 * builds matching Intents.
 */
package com.valvator.androidmpos.imaging;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.util.Log;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

public final class VehiclePhotoBroadcastReceiver extends BroadcastReceiver
{
    private static final String TAG = VehiclePhotoBroadcastReceiver.class.getSimpleName();

    public static final String ADD_VEHICLE_PHOTO_ACTION = "com.valvator.androidmpos.imaging.ADD_VEHICLE_PHOTO_ACTION";
    public static final String REMOVE_VEHICLE_PHOTO_ACTION = "com.valvator.androidmpos.imaging.REMOVE_VEHICLE_PHOTO_ACTION";

    public static final String VEHICLE_PHOTO_EXTRA = "com.valvator.androidmpos.imaging.VEHICLE_PHOTO_EXTRA";

    private final Listener listener;

    public VehiclePhotoBroadcastReceiver(Listener listener)
    {
        this.listener = listener;
    }

    /**
     * Only intents with one of these two actions ever reach onReceive.
     */
    public void register(Context context)
    {
        final IntentFilter filter = new IntentFilter();
        filter.addAction(ADD_VEHICLE_PHOTO_ACTION);
        filter.addAction(REMOVE_VEHICLE_PHOTO_ACTION);
        LocalBroadcastManager.getInstance(context).registerReceiver(this, filter);
    }

    public void unregister(Context context)
    {
        LocalBroadcastManager.getInstance(context).unregisterReceiver(this);
    }

    @Override
    public void onReceive(Context context, Intent intent)
    {
        final String action = intent.getAction();
        // The photo is read before the action check, and any other action is ignored; if the extra
        // is missing the value is null and is handed to the listener unchanged.
        final VehiclePhoto vehiclePhoto = (VehiclePhoto)intent.getSerializableExtra(VEHICLE_PHOTO_EXTRA);

        if(ADD_VEHICLE_PHOTO_ACTION.equals(action))
        {
            Log.d(TAG, "onReceive: ");
            listener.onAddVehiclePhoto(vehiclePhoto);
        }
        else if(REMOVE_VEHICLE_PHOTO_ACTION.equals(action))
        {
            listener.onRemoveVehiclePhoto(vehiclePhoto);
        }
    }

    public interface Listener
    {
        void onAddVehiclePhoto(VehiclePhoto vehiclePhoto);

        void onRemoveVehiclePhoto(VehiclePhoto vehiclePhoto);
    }
}
