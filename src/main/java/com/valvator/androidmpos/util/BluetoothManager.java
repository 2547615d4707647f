/*
 * Singleton that restarts the Bluetooth adapter by turning it off and back on, then reports to one
 * listener. restartBluetooth stores the listener, then disables the adapter, or enables it if it
 * is already off. The broadcast receiver registered by onStart follows the state changes: on
 * STATE_OFF it re-enables the adapter, and on STATE_ON it notifies and clears the listener. The
 * receiver acts only while a listener is set, so it ignores state changes made outside a restart.
 * onStart must run before a restart so the receiver sees the changes, and onStop unregisters it.
 */
package com.valvator.androidmpos.util;

import android.bluetooth.BluetoothAdapter;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.util.Log;

import java.lang.ref.WeakReference;

public class BluetoothManager {

    private static final BluetoothManager ourInstance = new BluetoothManager();
    /**
     * Set by restartBluetooth and cleared after STATE_ON is handled. While it is null, the
     * receiver ignores every state change.
     */
    private BluetoothListner bluetoothListner;
    // Create a BroadcastReceiver for ACTION_STATE_CHANGED.
    private final BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            final String action = intent.getAction();

            if (action.equals(BluetoothAdapter.ACTION_STATE_CHANGED)) {
                // A missing extra yields BluetoothAdapter.ERROR, which matches no case. The
                // turning-on and turning-off states also fall through without action.
                final int state = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE,
                        BluetoothAdapter.ERROR);
                switch (state) {
                    case BluetoothAdapter.STATE_OFF:
                        if (bluetoothListner != null) {
                            Log.d("bluetooth", "Turned off");
                            enable();
                        }
                        break;
                    case BluetoothAdapter.STATE_ON:
                        if (bluetoothListner != null) {
                            bluetoothListner.onRestartComplete();
                            // Cleared after notifying, so a later, unrelated STATE_ON does not
                            // call the same listener again.
                            bluetoothListner = null;
                            Log.d("bluetooth", "Turned on");
                        }
                        break;
                }
            }
        }
    };

    private BluetoothManager() {
    }

    public static BluetoothManager getInstance() {
        return ourInstance;
    }

    public void onStart(WeakReference<Context> applicationContext) {
        // Registers only while the weakly held context is still alive.
        if (applicationContext.get() != null) {
            IntentFilter filter = new IntentFilter(BluetoothAdapter.ACTION_STATE_CHANGED);
            applicationContext.get().registerReceiver(mReceiver, filter);
        }
    }

    public void onStop(WeakReference<Context> applicationContext) {
        // Must pair with onStart on the same context: Android throws IllegalArgumentException when
        // unregistering a receiver that was never registered.
        if (applicationContext.get() != null) {
            applicationContext.get().unregisterReceiver(mReceiver);
        }
    }

    private void enable() {
        BluetoothAdapter openmPOSBluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        // Enables only when the adapter is off, so a repeated STATE_OFF broadcast does not issue a
        // second enable.
        if (!openmPOSBluetoothAdapter.isEnabled()) {
            openmPOSBluetoothAdapter.enable();
        }
    }

    public void restartBluetooth(BluetoothListner bluetoothListner) {
        this.bluetoothListner = bluetoothListner;
        BluetoothAdapter openmPOSBluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        if (openmPOSBluetoothAdapter.isEnabled()) {
            openmPOSBluetoothAdapter.disable();
        } else {
            // When the adapter is already off, enabling it goes straight to STATE_ON with no
            // STATE_OFF in between, and the listener is still notified.
            enable();
        }
    }

    public interface BluetoothListner {
        void onRestartComplete();
    }
}
