/*
 * Reads incoming data from one USB device connection and passes each received chunk, as a new byte
 * array, to a ReceiverCallback. Interrupt endpoints get a pool of queued UsbRequests, each
 * carrying a Token with its buffer and callback. One shared ReceiverThread serves every interrupt
 * endpoint: it waits on requestWait, delivers the data and queues the same request again. Each
 * bulk endpoint gets its own BulkReceiverThread, which starts at once and polls bulkTransfer.
 * Requests queued by addInterruptEndpoint only complete once start has launched the shared thread,
 * and stop quits every thread, which closes the connection.
 */
package com.valvator.androidmpos.scanning.snapi_driver;

import android.hardware.usb.UsbDeviceConnection;
import android.hardware.usb.UsbEndpoint;
import android.hardware.usb.UsbRequest;
import android.util.Log;

import com.fenrozo.epx.scanning.internal.Debug;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.HashSet;
import java.util.concurrent.atomic.AtomicInteger;

public class UsbReceiver
{

    private String TAG;
    /**
     * Shared by every receiver thread; any thread's quit closes it, which ends reception for all
     * of them.
     */
    private UsbDeviceConnection usbConnection;

    class ReceiverThread extends Thread
    {
        /**
         * Set by quit from another thread and checked at the top of the loop and again after each
         * wait returns.
         */
        private boolean stop = false;
        String name = "ReceiverThread";

        public ReceiverThread()
        {
            this.setName(name);
        }

        @Override
        public void run()
        {
            Debug.debug(TAG, name + " starting...");

            for(; ; )
            {
                try
                {
                    if(usbConnection == null || stop)
                        break;

                    Debug.verbose(TAG, name + ": requestWait() with " + numQueued + " queued");
                    // Blocks until any request queued on this connection completes; a null result
                    // means the wait failed, for example after the connection is closed.
                    UsbRequest request = usbConnection.requestWait();
                    if(request == null)
                    {
                        Debug.verbose(TAG, name + ": requestWait returns null, exiting");
                        break;
                    }
                    numQueued.decrementAndGet();
                    // The client data is the Token attached in addInterruptEndpoint, which
                    // supplies this request's buffer, callback and packet size.
                    Token token = (Token)request.getClientData();
                    Debug.verbose(TAG, name + ": got msg for " + token.name);

                    // Checked again because quit may have been called while this thread was
                    // blocked in requestWait.
                    if(usbConnection == null || stop)
                        break;

                    try
                    {
                        ByteBuffer buffer = token.buffer;
                        // Position shows how many bytes the request wrote. For a 64-byte packet
                        // buffer holding 8 received bytes, the position is 8, so flip sets the
                        // limit to 8 and the position to 0, and 8 bytes are copied.
                        int amount = buffer.position();
                        Debug.verbose(TAG, name + ": got " + amount + " bytes");
                        ((Buffer) buffer).flip();

                        // The callback gets its own copy, because the buffer is reused when the
                        // request is queued again.
                        byte[] msg = new byte[amount];
                        buffer.get(msg, 0, amount);

                        if(token.callback != null)
                            token.callback.onData(msg);

                        ((Buffer) buffer).clear();
                        // Queuing the same request again keeps the pool size steady; clear has
                        // reset position and limit so the whole packet size is available.
                        if(!request.queue(buffer, token.packetSize))
                        {
                            Log.e(TAG, name + ": queue request failed");
                            // A request that fails to queue again drops out of the pool, so the
                            // endpoint keeps one fewer request in flight and numQueued stays
                            // lowered.
                            continue;
                        }
                        numQueued.incrementAndGet();
                    }
                    catch (Exception e)
                    {
                        Log.e(TAG, name + ": Exception: " + e, e);
                    }
                }
                catch(Exception e)
                {
                    Log.e(TAG, name + ": Exception: " + e, e);
                }
            }
            Debug.debug(TAG, name + " ending");
        }

        /**
         * Closing the shared connection unblocks requestWait, so the loop can see the stop flag,
         * but it also stops every other receiver on the connection.
         */
        public void quit()
        {
            this.stop = true;
            interrupt();
            usbConnection.close();  // FIXME: is this safe/useful?...
            interrupt();
        }

    }

    class BulkReceiverThread extends Thread
    {
        private boolean stop = false;
        private String name;
        private UsbEndpoint endpoint;
        private ReceiverCallback callback;
        private int bufferSize = 0;

        public BulkReceiverThread(String tag, UsbEndpoint endpoint, ReceiverCallback callback, int bufferSize)
        {
            this.name = tag;
            this.setName(tag);
            this.endpoint = endpoint;
            this.callback = callback;
            this.bufferSize = bufferSize;
        }

        @Override
        public void run()
        {
            Debug.debug(TAG, name + " starting...");

            // One buffer is reused for every transfer; each delivery copies only the bytes
            // received.
            byte[] buffer = new byte[bufferSize];

            for(; ;)
            {
                try
                {
                    if(usbConnection == null || stop)
                        break;

                    // Waits up to 5000 ms and returns the byte count, or a negative value on
                    // timeout or error.
                    int amount = usbConnection.bulkTransfer(endpoint, buffer, buffer.length, 5000);
                    if (amount <= 0)
                    {
                        // The 100 ms pause stops a busy loop while the device sends nothing or the
                        // connection is closed; the stop flag is checked on the next pass.
                        Thread.sleep(100);
                        continue;
                    }

                    Debug.verbose(TAG, "got " + amount + " bytes for " + name);

                    byte[] msg = new byte[amount];
                    System.arraycopy(buffer, 0, msg, 0, amount);

                    if(callback != null)
                        callback.onData(msg);
                }
                catch(Exception e)
                {
                    Log.e(TAG, name + ": Exception: " + e, e);
                }
            }
            Debug.debug(TAG, name + " ending");
        }

        public void quit()
        {
            this.stop = true;
            interrupt();
            usbConnection.close();  // FIXME: is this safe/useful?...
            interrupt();
        }
    }


    /**
     * Per-request state, attached to a UsbRequest as client data so the shared thread can tell
     * which endpoint completed.
     */
    private class Token
    {
        public final String name;
        ByteBuffer buffer;
        ReceiverCallback callback;
        int packetSize;

        public Token(String name, ByteBuffer buffer, final ReceiverCallback callback, int packetSize)
        {
            this.name = name;
            this.buffer = buffer;
            this.callback = callback;
            this.packetSize = packetSize;
        }
    }

    public interface ReceiverCallback
    {
        /**
         * Called on the receiving thread with a new array sized to exactly the bytes received.
         */
        void onData(byte[] msg);
    }


    private ReceiverThread mainReceiverThread;
    /**
     * Counts interrupt requests in flight; it is incremented on each successful queue, decremented
     * when a wait returns, and only read in a debug log.
     */
    private AtomicInteger numQueued = new AtomicInteger(0);
    /**
     * Holds the bulk threads so that stop can quit them and then clear the set.
     */
    private HashSet<BulkReceiverThread> bulkReceivers = new HashSet<>();

    public  UsbReceiver(String tag, UsbDeviceConnection usbConnection, int readMax)
    {
        this.TAG = tag;
        this.usbConnection = usbConnection;
    }

    /**
     * The bulk thread starts at once and does not depend on start having been called.
     */
    public void addBulkEndpoint(String tag, UsbEndpoint endpoint, ReceiverCallback callback, int bufferSize)
    {
        BulkReceiverThread  bulkReceiver = new BulkReceiverThread(tag, endpoint, callback, bufferSize);
        bulkReceivers.add(bulkReceiver);
        bulkReceiver.start();
    }

    public void addInterruptEndpoint(String tag, UsbEndpoint usbEndpoint, ReceiverCallback callback, int queueSize)
    {
        Debug.debug(TAG, "addInterruptEndpoint(" + tag + ", queueSize " + queueSize);

        // Each buffer is sized to the endpoint's maximum packet size, so one request receives at
        // most one packet.
        int packetSize = usbEndpoint.getMaxPacketSize();

        // note, not keeping references to these requests
        for (int i = 0; i < queueSize; i++)
        {
            UsbRequest request = new UsbRequest();
            request.initialize(usbConnection, usbEndpoint);

            ByteBuffer buffer = ByteBuffer.allocate(packetSize);
            ((Buffer) buffer).clear();
            // A request that fails to queue still gets its Token but never completes, so the
            // shared thread never sees it.
            if (!request.queue(buffer, packetSize))
            {
                Log.e(TAG, tag + ": queue request failed");
            }
            else
            {
                numQueued.incrementAndGet();
            }
            request.setClientData(new Token(tag, buffer, callback, packetSize));

        }
    }


    /**
     * Calling start again while the thread exists does nothing, so there is at most one shared
     * thread.
     */
    public void start()
    {
        if(mainReceiverThread == null)
        {
            Debug.debug(TAG, "The main receiver thread is not running");
            try
            {
                mainReceiverThread = new ReceiverThread();
                mainReceiverThread.start();
            }
            catch (Exception e)
            {
                Log.e(TAG, "Exception starting main receiver thread: " + e);
                stop();
            }
        }
        else
        {
            Debug.debug(TAG, "The main receiver thread is already running");
        }
    }

    /**
     * After stop the connection is closed, since each quit closes it.
     */
    public void stop()
    {
        if(mainReceiverThread != null)
        {
            Debug.debug(TAG, "Stopping the main receiver thread");
            mainReceiverThread.quit();
            mainReceiverThread = null;
        }

        for(BulkReceiverThread receiver : bulkReceivers)
        {
            if(receiver != null)
                receiver.quit();
        }
        bulkReceivers.clear();

    }
}
