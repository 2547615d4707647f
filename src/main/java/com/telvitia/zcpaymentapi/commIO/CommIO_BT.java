/*
 * Provides the Bluetooth RFCOMM transport for CommIO, either as a client that connects to the
 * device's Bluetooth address or as a server fed by a BluetoothListener. Connect and SendData run
 * their blocking work on a short-lived worker thread joined with a timeout, where -1 waits without
 * limit; a worker still alive after the join is interrupted and the call reports result -14.
 * WaitForAvailableData uses the same pattern but returns false on timeout. All operations share
 * the single bluetoothSocket field: SendData connects first when IsConnected() fails, and
 * RecvDataWithTimeout reads only after WaitForAvailableData sees bytes. Incoming connections
 * arrive through InitConnection, which adopts the socket and hands this object to the caller's
 * ManageConnection.
 */
package com.telvitia.zcpaymentapi.commIO;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothSocket;

import com.telvitia.snap.responsebase.DataResponseBase;
import com.telvitia.snap.responsebase.ResponseBase;
import com.telvitia.snap.util.logging.ILog;
import com.telvitia.snap.util.logging.LogFactory;
import com.telvitia.zcpaymentapi.Device;

import java.io.ByteArrayOutputStream;
import java.util.UUID;

public class CommIO_BT extends CommIO implements IBluetoothListenerCallback
{
    /**
     * Caller's callback from StartBluetoothListener; the listener itself is given this object, and
     * InitConnection forwards to this field.
     */
    private IBluetoothListenerCallback listenerCallback;
    private BluetoothListener bluetoothListener;
    /**
     * Current connection used by every send, receive and connect; null until Connect succeeds or
     * InitConnection supplies one.
     */
    private BluetoothSocket bluetoothSocket;

    public CommIO_BT(Device di)
    {
        super(di);

        this.listenerCallback = null;
        this.bluetoothListener = null;
        this.bluetoothSocket = null;

        // Init() does no transport setup and yields a result code 0 response.
        Init();
    }

    public ResponseBase Init()
    {
        ResponseBase rb = new ResponseBase(-1);

        try
        {
            rb = new ResponseBase(0);
        }
        catch (Exception ex)
        {
            rb = new ResponseBase(-8, ex.getMessage()) ;
        }

        return rb;
    }

    public boolean IsConnected()
    {
        boolean ret = true;

        try
        {
            // available() serves as the liveness probe: a null socket or a closed stream throws,
            // which is reported as not connected.
            bluetoothSocket.getInputStream().available();
        }
        catch (Exception ex)
        {
            ret = false;
        }

        return ret;
    }

    public ResponseBase SendData(byte[] buff)
    {
        return SendData(10000,buff);
    }

    public ResponseBase SendData(int timeOutMS, final byte[] buff)
    {
        ResponseBase rb = new ResponseBase(-1);
        final ILog log = LogFactory.Create(LOGLOOK,"CommIO_BT.java","SendData()");

        if (false == IsConnected())
        {
            // Sending on an unconnected object first tries a 10000 ms Connect, and a failed
            // connect is returned as the send result.
            rb = Connect();

            if (ResponseBase.EResultType.Success != (rb.getResultType()))
            {
                LogFactory.safeLog(log,"Error connecting",ILog.ELogType.Error,2,"Service Name",getName(),"ResponseBase",rb.getResultMessage());
                return rb;
            }
        }

        // Local class so the worker can capture buff and hand back its outcome through the public
        // rb field.
        class ResponseRunnable implements Runnable
        {
            public ResponseBase rb = new ResponseBase(-1);

            public void run()
            {
                final ILog log = LogFactory.Create(LOGLOOK,"CommIO_BT.java","SendData/ResponseRunnable.run()");

                int curBytes = 0;

                try
                {
                    while (curBytes < buff.length)
                    {
                        // Writes at most 1024 bytes at a time with a 100 ms pause after each
                        // chunk; 2500 bytes go as 1024, 1024 and 452 with about 300 ms of pauses,
                        // all counted against timeOutMS.
                        int chunkBytes = Math.min(1024, buff.length - curBytes);

                        bluetoothSocket.getOutputStream().write(buff, curBytes, chunkBytes);

                        curBytes += chunkBytes;

                        final int UUDELAY = 100;
                        Thread.sleep((long)UUDELAY);
                    }

                    LogFactory.safeLog(log,String.format("Sent %d bytes.",curBytes),ILog.ELogType.Status,5,"Service Name",getName());

                    rb = new ResponseBase(0);
                }
                catch (Exception ex)
                {
                    rb = new ResponseBase(-8, ex.getMessage());

                    LogFactory.safeLogExceptionError(log,ex,"Service Name",getName());
                }
            }
        }

        ResponseRunnable r = new ResponseRunnable();
        Thread myThread = new Thread(r);
        myThread.start();

        try
        {
            // -1 waits for the send without limit; any other value goes to join, where 0 also
            // means no limit.
            if (-1 != timeOutMS)
            {
                myThread.join(timeOutMS);
            }
            else
            {
                myThread.join();
            }
        }
        catch (InterruptedException e)
        {
            //Do nothing.
        }

        // A worker still running after the join means the timeout elapsed; the interrupt cuts its
        // inter-chunk sleep short, and any partial send is reported only as -14.
        if (myThread.isAlive())
        {
            LogFactory.safeLog(log,"Interrupting send.",ILog.ELogType.Warning,4,"Service Name",getName());

            myThread.interrupt();

            rb = new ResponseBase(-14);
        }
        else
        {
            // Reading r.rb after the worker has ended sees its final value, because detecting
            // thread termination gives the needed memory visibility.
            rb = r.rb;
        }

        return rb;
    }

    public DataResponseBase<byte[]> RecvData()
    {
        return RecvDataWithTimeout(10000, -1) ; //No fixed length.
    }

    public DataResponseBase<byte[]> RecvData(int timeOutMS)
    {
        return RecvDataWithTimeout(timeOutMS, -1); //No fixed length.
    }

    public ResponseBase Connect()
    {
        return Connect(10000);
    }

    public ResponseBase Connect(int timeOutMS)
    {
        ResponseBase rb = new ResponseBase(-1);
        final ILog log = LogFactory.Create(LOGLOOK,"CommIO_BT.java","Connect()");

        // An open connection is reused; otherwise the stale socket is closed and discarded before
        // a new one is created.
        if (IsConnected())
        {
            return new ResponseBase(0);
        }

        try
        {
            bluetoothSocket.close();
        }
        catch (Exception ex)
        {
            //Do nothing.
        }

        bluetoothSocket = null;

        class ResponseRunnable implements Runnable
        {
            private Device device;

            /**
             * Volatile because the calling thread reads it after a timeout while the worker may
             * still be assigning it.
             */
            public volatile BluetoothSocket bluetoothSocket;
            public ResponseBase rb;

            public ResponseRunnable(Device device)
            {
                this.device = null;
                this.bluetoothSocket = null;
                this.rb = new ResponseBase(-1);

                this.device = device;
            }

            public void run()
            {
                final ILog log = LogFactory.Create(LOGLOOK,"CommIO_BT.java","Connect/ResponseRunnable.run()");

                try
                {
                    BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();

                    // Creates an insecure RFCOMM socket to the device's stored Bluetooth address
                    // and the fixed service UUID.
                    bluetoothSocket = bluetoothAdapter.getRemoteDevice(device.BTAddress).
                            createInsecureRfcommSocketToServiceRecord(UUID.fromString("00000003-0000-1000-8000-00805f9b34fb"));

                    // Checked once before the blocking connect() so an interrupt that has already
                    // arrived stops the attempt.
                    if (Thread.currentThread().isInterrupted())
                    {
                        throw new InterruptedException();
                    }

                    bluetoothSocket.connect();

                    rb = new ResponseBase(0);
                }
                catch (Exception ex)
                {
                    rb = new ResponseBase(-8, ex.getMessage());
                    LogFactory.safeLogExceptionError(log,ex,"Service Name",getName());

                    // On failure the worker closes its own socket, and the shared field is left
                    // null.
                    try
                    {
                        if (null != bluetoothSocket)
                        {
                            bluetoothSocket.close();
                        }
                    }
                    catch (Exception closeEx)
                    {
                        //Do nothing.
                    }
                }
            }
        }

        ResponseRunnable r = new ResponseRunnable(getDeviceInfo());
        Thread myThread = new Thread(r);
        myThread.start();

        try
        {
            if (-1 != timeOutMS)
            {
                myThread.join((long)timeOutMS);
            }
            else
            {
                myThread.join();
            }
        }
        catch (InterruptedException e)
        {
            e.printStackTrace();
        }

        if (myThread.isAlive())
        {
            // Interrupting alone does not unblock connect(); closing the worker's socket from here
            // is what makes it fail and lets the worker finish.
            myThread.interrupt();

            try
            {
                r.bluetoothSocket.close();
            }
            catch (Exception ex)
            {
                LogFactory.safeLogExceptionWarning(log,ex,"Service Name",getName());
                ex.printStackTrace();
            }

            rb = new ResponseBase(-14);

            LogFactory.safeLog(log,"Timed out.",ILog.ELogType.Warning,4,"Service Name",getName());
        }
        else
        {
            rb = r.rb;

            if (ResponseBase.EResultType.Success == (rb.getResultType()))
            {
                // Only a socket from a successful worker is adopted; otherwise the field stays
                // null from the earlier reset.
                bluetoothSocket = r.bluetoothSocket;
            }
        }

        return rb;
    }

    public ResponseBase Disconnect()
    {
        ResponseBase rb = new ResponseBase(-1);
        final ILog log = LogFactory.Create(LOGLOOK,"CommIO_BT.java","Disconnect()");

        LogFactory.safeLog(log,"Disconnecting...",ILog.ELogType.Status,5,"Service Name",getName());

        // With no socket, disconnecting still reports success.
        if (null == (bluetoothSocket))
        {
            return new ResponseBase(0);
        }

        try
        {
            bluetoothSocket.close();

            rb = new ResponseBase(0);
        }
        catch (Exception ex)
        {
            rb = new ResponseBase(-8, ex.getMessage());
            LogFactory.safeLogExceptionError(log,ex,"Service Name",getName());
            ex.printStackTrace();
        }

        // Cleared even if close() failed, so IsConnected() reports false afterwards.
        bluetoothSocket = null;

        return rb;
    }

    public void StartBluetoothListener(String svcName, UUID svcGuid, IBluetoothListenerCallback listenerCallback)
    {
        final ILog log = LogFactory.Create(LOGLOOK,"CommIO_BT.java","StartBluetoothListener()");

        LogFactory.safeLog(log,"Starting listener.",ILog.ELogType.Status,5,"Service Name",svcName);

        // One listener at a time: any earlier one is stopped and waited for first.
        StopBluetoothListener();

        this.listenerCallback = listenerCallback;

        bluetoothListener = new BluetoothListener(svcName, svcGuid, this);

        bluetoothListener.start();
    }

    public void StopBluetoothListener()
    {
        final ILog log = LogFactory.Create(LOGLOOK,"CommIO_BT.java","StopBluetoothListener()");

        try
        {
            if (null != (bluetoothListener))
            {
                LogFactory.safeLog(log,"Listener already started.  Disconnecting...",ILog.ELogType.Status,5,"Service Name",bluetoothListener.getServicName());

                // The interrupt is only noticed at the top of the listener's loop; disconnect()
                // closes its server socket so a blocked accept() throws and the thread exits.
                bluetoothListener.interrupt();
                bluetoothListener.disconnect();

                // Polls every 100 ms with no upper limit until the listener thread has ended; an
                // interrupt of the calling thread is swallowed here.
                while (true == bluetoothListener.isAlive())
                {
                    try
                    {
                        Thread.sleep(100L);
                    }
                    catch (InterruptedException ex)
                    {
                        //Do nothing.
                    }
                }

                bluetoothListener = null;
            }
        }
        catch (Exception ex)
        {
            LogFactory.safeLogExceptionError(log,ex);
        } 
    }

    /**
     * Deals with the connection. Generally called by the listener to set up the CommIO connection for the new socket.
     *
     * @param socket the socket (connection) to use.
     * @param svcName the service name, used as the name of this CommIO.
     */
    public void InitConnection(BluetoothSocket socket, String svcName)
    {
        // The socket stays shared with the listener, which closes it when it disconnects or
        // accepts the next client.
        bluetoothSocket = socket;
        setName(svcName);

        if (null != (listenerCallback))
        {
            listenerCallback.ManageConnection(this);
        }
    }

    /**
     * Implements the listener interface. Always throws an error.
     *
     * @param commIO the CommIO to manage.
     */
    public void ManageConnection(CommIO_BT commIO)
    {
        final ILog log = LogFactory.Create(LOGLOOK,"CommIO_BT.java","ManageConnection()");

        // This object passes itself to the listener only to receive InitConnection; managing a
        // connection belongs to the caller-supplied callback.
        LogFactory.safeLog(log,"Illegal call to ManageConnection().", ILog.ELogType.Error,1);

        throw new UnsupportedOperationException("ManageConnection not supported.");
    }

    private static final String LOGLOOK = "CommIO_BT";

    /**
     * Buffer size, and so the largest single read in both length modes.
     */
    private static final int CHUNKSIZE = 2048;
    public DataResponseBase<byte []> RecvDataWithTimeout(int timeOutMS, int dataLength)
    {
        DataResponseBase<byte[]> rb = new DataResponseBase<byte[]>(-1);
        final ILog log = LogFactory.Create(LOGLOOK,"CommIO_BT.java","RecvDataWithTimeout()");

        // When nothing arrives in time, available() is probed again so that a broken or missing
        // socket gives -8 with the exception message and a quiet one gives -14.
        if (false == WaitForAvailableData(timeOutMS))
        {
            try
            {
                bluetoothSocket.getInputStream().available();
            }
            catch (Exception ex)
            {
                return new DataResponseBase<byte[]>(-8, ex.getMessage());
            }

            return new DataResponseBase<byte[]>(-14); //Timeout
        }

        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        byte[] buff = new byte[CHUNKSIZE];

        try
        {
            int recvBytes = -1;

            do
            {
                int chunkSize = -1;

                // -1 reads until the input falls idle; otherwise each read is capped at the bytes
                // still missing, so dataLength 5000 reads at most 2048, 2048, then 904.
                if (-1 == (dataLength))
                {
                    chunkSize = CHUNKSIZE;
                }
                else
                {
                    chunkSize = Math.min(CHUNKSIZE,dataLength - baos.size());
                }

                // In fixed-length mode every read after the first waits again for data, so a
                // stalled sender gives -14 instead of blocking in read(); the available() call
                // sends a dead stream to the catch below as -8.
                if (-1 != dataLength && baos.size() > 0 && false == WaitForAvailableData(timeOutMS))
                {
                    bluetoothSocket.getInputStream().available();

                    return new DataResponseBase<byte[]>(-14); //Timeout
                }

                recvBytes = bluetoothSocket.getInputStream().read(buff, 0, chunkSize);

                // End of stream stops reading, and what was collected so far is returned as
                // success.
                if (-1 == recvBytes)
                {
                    break;
                }

                baos.write(buff, 0, recvBytes);

                // The 100 ms pause lets more bytes arrive, so in open-length mode the loop stops
                // only when nothing is readable after the pause.
                Thread.sleep(100);
            }
            while (-1 != dataLength ? baos.size() < dataLength : bluetoothSocket.getInputStream().available() > 0);

            rb = new DataResponseBase<byte[]>(0);

            LogFactory.safeLog(log,String.format("Read %d bytes.",baos.size()),ILog.ELogType.Status,5,"Service Name",getName());

            // Zero bytes read still yields success, with the data left unset.
            if (baos.size() > 0)
            {
                rb.setData(baos.toByteArray());
            }
        }
        catch (Exception ex)
        {
            rb = new DataResponseBase<byte[]>(-8, ex.getMessage());

            LogFactory.safeLogExceptionError(log,ex,"Service Name",getName());
            ex.printStackTrace();
        }

        return rb;
    }

    /**
     * Returns true once at least one byte is readable; a timeout, or a worker that throws (for
     * example on a null socket), gives false.
     */
    private boolean WaitForAvailableData(int timeOutMS)
    {
        class ReadRunnable implements Runnable
        {
            public boolean available = false;

            public void run()
            {
                final ILog log = LogFactory.Create(LOGLOOK,"CommIO_BT.java","WaitForAvailableData/ReadRunnable.run()");

                try
                {
                    while (true)
                    {
                        if (bluetoothSocket.getInputStream().available() > 0)
                        {
                            available = true;
                            break;
                        }

                        // Polls every 100 ms; the interrupt after a timeout breaks this sleep and
                        // the worker ends through the catch.
                        Thread.sleep(100);
                    }
                }
                catch (Exception ex)
                {
                    LogFactory.safeLogExceptionWarning(log,ex,"Service Name",getName());
                    ex.printStackTrace();
                }
            }
        }

        ReadRunnable readRunnable = new ReadRunnable();
        Thread myThread = new Thread(readRunnable);
        myThread.start();

        try
        {
            if (-1 != (timeOutMS))
            {
                myThread.join(timeOutMS);
            }
            else
            {
                myThread.join();
            }
        }
        catch (InterruptedException ex)
        {
            //Do nothing.
        }

        if (myThread.isAlive())
        {
            //Timed out.
            myThread.interrupt();

            return false;
        }

        return readRunnable.available;
    }
}
