/*
 * Declares the callback that gets a finished receive's result and the ICommIO it came from.
 */
package com.telvitia.zcpaymentapi.commIO;

import com.telvitia.snap.responsebase.DataResponseBase;

public interface IReceiveCallback {
    void onReceiveFinished(DataResponseBase<byte[]> data, ICommIO commIO);
}
