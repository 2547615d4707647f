/*
 * Static helpers that post a VehiclePhoto through LocalBroadcastManager under the add or remove
 * action, using the receiver's own constants so that VehiclePhotoBroadcastReceiver routes it to
 * the matching Listener method.
 */
package com.valvator.androidmpos.imaging;

import android.content.Context;
import android.content.Intent;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

public final class VehiclePhotoBroadcastSender
{
    /**
     * The photo is attached through putExtra's Serializable overload under the shared extra key.
     */
    public static void sendAddVehiclePhoto(Context context, VehiclePhoto vehiclePhoto)
    {
        final Intent intent = new Intent(VehiclePhotoBroadcastReceiver.ADD_VEHICLE_PHOTO_ACTION);
        intent.putExtra(VehiclePhotoBroadcastReceiver.VEHICLE_PHOTO_EXTRA, vehiclePhoto);
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
    }

    public static void sendRemoveVehiclePhoto(Context context, VehiclePhoto vehiclePhoto)
    {
        final Intent intent = new Intent(VehiclePhotoBroadcastReceiver.REMOVE_VEHICLE_PHOTO_ACTION);
        intent.putExtra(VehiclePhotoBroadcastReceiver.VEHICLE_PHOTO_EXTRA, vehiclePhoto);
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
    }
}
