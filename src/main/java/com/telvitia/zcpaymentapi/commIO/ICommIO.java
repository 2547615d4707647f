package com.telvitia.zcpaymentapi.commIO;

import com.telvitia.snap.responsebase.DataResponseBase;
import com.telvitia.snap.responsebase.ResponseBase;

/**
 * CommIO Interface
 *
 */
public interface ICommIO {
    enum ECommType { NONE, IP, BT, SERIAL, URL };
    /**
     * Parity choices used for serial links.
     */
    enum EParity { None, Odd, Even }

    ResponseBase Connect(); // Base Connect method with default timeout
    ResponseBase Connect(int timeout); // Overloaded connect method with specific timeout
    ResponseBase Disconnect();

    /**
     * Prepares settings; the link itself is opened by Connect.
     */
    ResponseBase Init();

    ResponseBase SendData(byte[] data);
    ResponseBase SendData(int timeout, byte[] data);

    boolean IsConnected();
    DataResponseBase<byte[]> RecvData();  // Base receive method with default timeout
    DataResponseBase<byte[]> RecvData(int timeout);  // Overloaded receive method with specific timeout

    // Start thread to receive data in the background, call supplied callback when complete
    void StartReceiveThread(boolean bStopCurrentThread, int timeout, IReceiveCallback callback);
    /**
     * Overload for callers that accept the default timeout and thread handling.
     */
    void StartReceiveThread(IReceiveCallback callback);
    void StopReceiveThread();

    String getName();
    void setName(String value);
}
