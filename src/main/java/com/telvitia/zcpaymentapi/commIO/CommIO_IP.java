/*
 * Talks to a device over a plain TCP socket, using the IP address and port from the device
 * settings given to the constructor. The constructor calls Init, which builds the socket address
 * once. Connect opens a socket when needed and reuses it while it stays open. SendData and
 * RecvData each call Connect first, so callers need not connect themselves. Disconnect shuts down
 * and closes the socket, and the next send or receive then opens a new one; every method reports
 * through a result object, with -8 for a caught exception, instead of throwing.
 */
package com.telvitia.zcpaymentapi.commIO;

import com.telvitia.snap.responsebase.DataResponseBase;
import com.telvitia.snap.responsebase.ResponseBase;
import com.telvitia.snap.util.logging.ILog;
import com.telvitia.snap.util.logging.LogFactory;
import com.telvitia.zcpaymentapi.Device;

import java.io.ByteArrayOutputStream;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.SocketAddress;
import java.util.concurrent.TimeoutException;

/**
 * IP Communications
 *
 */
public class CommIO_IP extends CommIO {

    /**
     * Built only by Init from the device's IP address and port, and reused by every Connect.
     */
    private SocketAddress socketAddress = null;
    /**
     * Null until the first Connect; after Disconnect it stays non-null but closed, which
     * IsConnected and Connect detect through isClosed.
     */
    private Socket clientSock = null;

    public CommIO_IP(Device deviceSettings){
        super(deviceSettings);
        Init();
    }

    @Override
    public ResponseBase Init(){
        // InetSocketAddress resolves a host name when it is built, so the address is looked up
        // once here rather than on each connect.
        this.socketAddress = new InetSocketAddress(getDeviceInfo().IPAddress, getDeviceInfo().Port);
        return new ResponseBase(0);
    }

    @Override
    public boolean IsConnected(){
        boolean bOK = false;

        if(null != clientSock){
            try{
                // Socket.isConnected stays true after close, so isClosed must also be checked for
                // a closed socket to count as disconnected.
                bOK = clientSock.isConnected() && !clientSock.isClosed();
            } catch (Exception excp) {}
        }

        return bOK;
    }

    @Override
    public ResponseBase SendData(byte[] data){
        return this.SendData(10000,data);
    }

    @Override
    public ResponseBase SendData(int timeout, byte[] data){
        ResponseBase rb = new ResponseBase(-1);

        ILog log = LogFactory.Create(CommIO_IP.class.getSimpleName() ,"CommIO_IP.java", "SendData()");
        try{
            rb = this.Connect();
            // A connect failure is returned unchanged, so the caller sees the connect error code
            // rather than a send error.
            if(ResponseBase.EResultType.Success != rb.getResultType()) { return rb; }

            // The whole array goes out in one write call.
            clientSock.getOutputStream().write(data);
            LogFactory.safeLog(log, String.format("Sent %d bytes.", data.length), ILog.ELogType.Status, 5, "Service Name",getName());

            rb = new ResponseBase(0);
        } catch (Exception excp) {
            rb = new ResponseBase(-8, excp.getMessage());
            LogFactory.safeLogExceptionError(log, excp,"Service Name",getName());
            excp.printStackTrace();
        }

        return rb;
    }

    @Override
    public DataResponseBase<byte[]> RecvData(){
        return this.RecvData(10000);
    }

    @Override
    public DataResponseBase<byte[]> RecvData(int timeout){
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        DataResponseBase<byte[]> rb = new DataResponseBase<>(-1);

        // Reads in chunks of up to 4096 bytes; longer replies are gathered by appending each chunk
        // to baos.
        byte[] buffer = new byte[4096];
        boolean bComplete = false;
        long start;
        int elapsed;

        ILog log = LogFactory.Create(CommIO_IP.class.getSimpleName() ,"CommIO_IP.java", "RecvData()");
        try {
            rb = new DataResponseBase<>(this.Connect());
            if(ResponseBase.EResultType.Success != rb.getResultType()) { return rb; }

            // Get current start time:
            start = System.currentTimeMillis();

            // Polls every 100 ms. Example: with timeout 10000 and nothing arriving, about 100
            // sleeps pass before the TimeoutException, which is returned as -14. A timeout of -1
            // turns the deadline off and keeps polling until data comes.
            do {
                // Checking available() first keeps read from blocking when no bytes are waiting.
                while ((0 < clientSock.getInputStream().available()) && !bComplete){
                    int nread = clientSock.getInputStream().read(buffer);
                    if (0 < nread) {                                   // If there was data, add it to the byte stream
                        baos.write(buffer, 0, nread);
                    }

                    // Check to see if this is the last of the response message data:
                    bComplete = (0 >= clientSock.getInputStream().available());  // Returns zero only when end of stream or no remaining data
                }

                // The reply counts as complete as soon as no bytes are ready right after a read,
                // so the result holds one unbroken run of arriving bytes; bytes that come after a
                // pause stay in the stream for the next call.
                if (bComplete){
                    // Then we've received everything, so break out of this loop:
                    rb = new DataResponseBase<>(0);
                    break;
                }

                // Check for timeout:
                elapsed = (int) (System.currentTimeMillis() - start);
                // Once the deadline passes, any bytes already gathered are returned with code 0;
                // only an empty buffer counts as a timeout.
                if ((-1 != timeout) && (elapsed >= timeout)) {
                    if (0 >= baos.size()) {
                        throw new TimeoutException();
                    }
                    rb = new DataResponseBase<>(0);
                    break;
                }

                // If we get here, then continue waiting for data - give the system a break between cycles:
                Thread.sleep(100);

            } while (true);

            // Return the data that was read:
            rb = new DataResponseBase<>(0);
            // The result is rebuilt here with code 0 and the gathered bytes, replacing whatever
            // was set before each break above.
            rb.setData(baos.toByteArray());

            LogFactory.safeLog(log, String.format("Read %d bytes.", baos.size()), ILog.ELogType.Status, 5, "Service Name",getName());
        } catch (TimeoutException excpTO) {

            rb = new DataResponseBase<>(-14, "Receive timed out");
            LogFactory.safeLog(log, "Timed out.", ILog.ELogType.Warning, 4, "Service Name",getName());

        } catch (Exception excp) {
            // Any other exception gives -8 with the exception message and no data.
            rb = new DataResponseBase<>(-8, excp.getMessage());
            LogFactory.safeLogExceptionError(log, excp,"Service Name",getName());
        }
        return rb;
    }

    @Override
    public ResponseBase Connect(){
        return this.Connect(10000);
    }

    @Override
    public ResponseBase Connect(int timeout){
        ResponseBase rb = new ResponseBase(-1);

        ILog log = LogFactory.Create(CommIO_IP.class.getSimpleName() ,"CommIO_IP.java", "Connect()");
        try{
            // An open socket is reused, so repeated sends and receives share one connection.
            if((null != clientSock) && clientSock.isConnected() && !clientSock.isClosed()){
                // Nothing to do - already connected:
                rb = new ResponseBase(0);
            } else {
                // The old socket is released first so a closed or half-open one is not left behind
                // when it is replaced.
                this.Disconnect();
                clientSock = new Socket();
                // Socket.connect treats 0 as no time limit and rejects negative values, so a
                // negative timeout is clamped to 0 and waits without limit.
                clientSock.connect(socketAddress, Math.max(timeout, 0));
                rb = new ResponseBase(0);
            }
        } catch (Exception excp) {
            rb = new ResponseBase(-8, excp.getMessage());
            LogFactory.safeLogExceptionError(log, excp,"Service Name",getName());
            excp.printStackTrace();
        }

        return rb;
    }

    @Override
    public ResponseBase Disconnect(){
        ResponseBase rb = new ResponseBase(-1);

        ILog log = LogFactory.Create(CommIO_IP.class.getSimpleName() ,"CommIO_IP.java", "Disconnect()");
        try{
            LogFactory.safeLog(log, "Disconnect()", ILog.ELogType.Status, 5, "Service Name",getName());
            if(null == clientSock){
                // Nothing to disconnect
                rb = new ResponseBase(0);
            } else {

                // Each step has its own guard, so a failure such as shutting down an already
                // closed socket does not skip close.
                try { clientSock.shutdownInput(); } catch(Exception excp){}
                try { clientSock.shutdownOutput(); } catch(Exception excp){}
                try { clientSock.close(); } catch(Exception excp){}

                rb = new ResponseBase(0);
            }
        } catch (Exception excp) {
            rb = new ResponseBase(-8, excp.getMessage());
            LogFactory.safeLogExceptionError(log, excp,"Service Name",getName());
            excp.printStackTrace();
        }
        return rb;
    }
}
