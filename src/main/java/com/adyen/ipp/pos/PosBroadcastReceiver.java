/*
 * Abstract Android BroadcastReceiver that adds no members; concrete subclasses must implement
 * onReceive.
 */
package com.adyen.ipp.pos;

import android.content.BroadcastReceiver;

public abstract class PosBroadcastReceiver extends BroadcastReceiver {
}
