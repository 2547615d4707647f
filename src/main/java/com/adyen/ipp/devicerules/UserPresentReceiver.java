/*
 * On each broadcast it receives, it sends an empty JSON object under a fixed detection command
 * through the shared ProbeFactory's submit. Any Exception from that call is ignored, so onReceive
 * does not throw.
 */
package com.adyen.ipp.devicerules;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Forwards the user-present event to the detection engine.
 */
public final class UserPresentReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        try {
            ((ProbeFactory) ProbeFactory.getInstance()).submit(
                    "com.prinevia.zdetection.user_present",
                    "{}");
        } catch (Exception ignored) {
        }
    }
}
