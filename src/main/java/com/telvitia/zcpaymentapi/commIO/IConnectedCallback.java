/*
 * Declares notifications for a connection opening, with its CommIO, and for it closing.
 */
package com.telvitia.zcpaymentapi.commIO;

public interface IConnectedCallback {
    void onConnected(CommIO commIO);
    void onDisconnected();
}
