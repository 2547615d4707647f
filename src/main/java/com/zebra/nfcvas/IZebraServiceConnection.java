/*
 * Callbacks for service connection, disconnection and each detected Pass.
 */
package com.zebra.nfcvas;

public interface IZebraServiceConnection {
    void onServiceConnection();
    void onServiceDisconnection();
    void onPassDetected(Pass pass);
}
