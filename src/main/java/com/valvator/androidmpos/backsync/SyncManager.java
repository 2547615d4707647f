/*
 * Chooses the Sync implementation: managed devices get the syncadapter package's SyncUtils, and
 * all others get the bound-service SyncUtils from the services package.
 */
package com.valvator.androidmpos.backsync;

import android.content.Context;

import com.valvator.androidmpos.backsync.syncadapter.SyncUtils;

public class SyncManager {
    public Sync getSyncUtil(Context context, boolean isDeviceManaged){
        if(isDeviceManaged)
            return new SyncUtils(context);
        else
            return new com.valvator.androidmpos.backsync.services.SyncUtils(context);
    }
}
