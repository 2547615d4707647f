package com.telvitia.zcpaymentapi.commIO;

import com.telvitia.snap.responsebase.DataResponseBase;
import com.telvitia.snap.responsebase.ResponseBase;
import com.telvitia.zcpaymentapi.Device;

public abstract class CommIO implements ICommIO
{
    private Device deviceInfo;

    private Object receiveThreadLock = new Object();
    private ReceiveThread receiveThread = null;

    private String svcName = "CommIO";

    public CommIO(Device di)
    {
        deviceInfo = di;
    }

    public void StartReceiveThread(IReceiveCallback receiveCallback)
    {
        StartReceiveThread(false,-1,receiveCallback);
    }

    public void StartReceiveThread(boolean oneShot, int timeOutMS, IReceiveCallback receiveCallback)
    {
        synchronized (receiveThreadLock)
        {
            StopReceiveThread();

            receiveThread = new ReceiveThread(oneShot,timeOutMS,receiveCallback);

            try
            {
                receiveThread.start();
            }
            catch (Exception ex)
            {
                //Do nothing.
            }
        }
    }

    public void StopReceiveThread()
    {
        synchronized (receiveThreadLock)
        {
            if ((null != (receiveThread)) && (receiveThread.isAlive()))
            {
                try
                {
                    receiveThread.interrupt();

                    //No waiting.
                }
                catch (Exception ex)
                {
                    //Do nothing.
                }

                receiveThread = null;
            }
        }
    }

    private class ReceiveThread extends Thread
    {
        private boolean oneShot;
        private int timeOutMS;
        private IReceiveCallback receiveCallback;

        public ReceiveThread(boolean oneShot, int timeOutMS, IReceiveCallback receiveCallback)
        {
            this.oneShot = oneShot;
            this.timeOutMS = timeOutMS;
            this.receiveCallback = receiveCallback;
        }

        public void run()
        {
            DataResponseBase<byte[]> drb = new DataResponseBase<byte[]>(-1);

            while ((IsConnected()) && (false == isInterrupted()))
            {
                try
                {
                    drb = RecvData(timeOutMS);
                }
                catch (Exception ex)
                {
                    drb = new DataResponseBase<byte[]>(-8, ex.getMessage());
                }

                if (null != (receiveCallback))
                {
                    try
                    {
                        receiveCallback.onReceiveFinished(drb,CommIO.this);
                    }
                    catch (Exception ex)
                    {
                        //Do nothing for now.
                    }
                }

                if (oneShot)
                {
                    break;
                }

                try
                {
                    sleep(0L);
                }
                catch (InterruptedException e)
                {
                    break;
                }
            }
        }
    }

    /**
     * Returns the CommIO implementation specified by the device information.
     * @param di The device information.
     * @return regardless of the Success value, the Data property will hold either a valid CommIO implementation based on the device type, or null if one could not be derived.
     */
    public static DataResponseBase<ICommIO> getCommIO(Device di)
    {
        DataResponseBase<ICommIO> drb = new DataResponseBase<ICommIO>(-1);

        try
        {
            CommIO ioProv = null;
            
            if (null == (di))
            {
                throw new IllegalArgumentException();
            }
            
            switch (di.CommType)
            {
                case IP:
                    ioProv = new CommIO_IP(di);

                    break;

                case BT:
                    ioProv = new CommIO_BT(di);

                    break;
            }            
            
            if (null == (ioProv))
            {
                drb = new DataResponseBase<ICommIO>(1,"Invalid communication type specified");
            }
            else
            {
                drb = new DataResponseBase<ICommIO>(0);
            }
            
            drb.setData(ioProv);
        }
        catch (Exception ex)
        {
            drb = new DataResponseBase<ICommIO>(-8, ex.getMessage());
            drb.setData(null);
        }

        return drb;
    }

    /**
     * Gets device information for the CommIO instance.
     * @return the device information.
     */
    public Device getDeviceInfo()
    {
        return deviceInfo;
    }

	/**
	 * The name is used in debug logging, to allow clarity in the logs when there are multiple targets.
	 * @return the name of the comm port.
     */
	public String getName()
    {
        return svcName;
    }

    /**
     * Sets the name of the comm port, used in debug logging.
     * @param name the name to use.
     */
    public void setName(String name)
    {
        svcName = name;
    }

    public abstract ResponseBase Connect();
    public abstract ResponseBase Connect(int timeOutMS);
    public abstract boolean IsConnected();
    public abstract ResponseBase Disconnect();
    public abstract ResponseBase Init();
    public abstract ResponseBase SendData(byte[] buf);
    public abstract ResponseBase SendData(int timeOutMS, byte[] buff);
    public abstract DataResponseBase<byte[]> RecvData();
    public abstract DataResponseBase<byte[]> RecvData(int timeOutMS);
}
