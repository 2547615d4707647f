/*
 * Declares two callbacks, one taking a Bluetooth socket and a name, the other a CommIO_BT.
 */
package com.telvitia.zcpaymentapi.commIO;

import android.bluetooth.BluetoothSocket;

public interface IBluetoothListenerCallback {
    void ManageConnection(CommIO_BT commIO);

    void InitConnection(BluetoothSocket socket, String name);
}
