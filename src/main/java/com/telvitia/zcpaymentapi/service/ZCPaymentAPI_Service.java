/*
 * Runs a bound Android service that talks to a payment agent through Messenger messages. The agent
 * registers by sending type 1 with its own reply Messenger, which is stored and answered with the
 * subclass's preferences as type 2. After that, type 3 messages carry a PayRequestBase that is
 * handed to Process, and type 5 carries a bundle for Init. Outgoing bundles reach the agent only
 * once it has registered. Subclasses supply the preferences and the cleanup, and cleanup runs on
 * both unbind and destroy.
 */
package com.telvitia.zcpaymentapi.service;

import android.app.Service;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.os.Messenger;
import android.os.Parcelable;

import com.telvitia.zcpaymentapi.IZCPaymentAPI;
import com.telvitia.zcpaymentapi.PayCommonUtils;
import com.telvitia.zcpaymentapi.PayRequestBase;

public abstract class ZCPaymentAPI_Service extends Service implements IZCPaymentAPI
{
	//------------------------------------------------------------------------
	//class members
	//------------------------------------------------------------------------
	protected Bundle payPreferences = null;

	//------------------------------------------------------------------------
	//Private members
	//------------------------------------------------------------------------
	private boolean _isInitialized = false;
	/**
	 * Null until a type 1 message registers the agent. While it is null, both send methods
	 * silently drop their message, and a later registration replaces it.
	 */
	private Messenger mAgentMessenger = null;
	/**
	 * Its binder is what onBind returns, so every client message arrives at IncomingHandler.
	 */
	private final Messenger mServiceMessenger = new Messenger(new IncomingHandler());

	abstract public Bundle getPreferences();
	abstract public boolean cleanUp();

	public void sendParcelableObject(Parcelable o, int msgType)
	{
		if (mAgentMessenger != null && o != null) {
			Bundle bundle = new Bundle();
			// The key is the runtime class name of o, so the receiver must look the object up
			// under that concrete class name, not under a base type.
			bundle.putParcelable(o.getClass().getName(), o);
			PayCommonUtils.sendMsg(mAgentMessenger, bundle, msgType);
		}
	}

	public void sendString(String message, int msgType)
	{
		if (mAgentMessenger != null && message != null) {
			Bundle bundle = new Bundle();
			bundle.putString(String.class.getName(), message);
			PayCommonUtils.sendMsg(mAgentMessenger, bundle, msgType);
		}
	}

	public Messenger getAgentMessenger()
	{
		return mAgentMessenger;
	}

	public IBinder getBinder()
	{
		return mServiceMessenger.getBinder();
	}

	public boolean isInitialized()
	{
		return _isInitialized;
	}

	protected void setInitialized(boolean value)
	{
		_isInitialized = value;
	}

	@Override
    public void onCreate()
    {
        super.onCreate();
    }

	@Override
	public int onStartCommand(Intent intent, int flags, int startId)
	{
        // START_STICKY asks Android to recreate the service after its process is killed,
        // delivering a null intent.
        return Service.START_STICKY;
	}

	@Override
    public IBinder onBind(Intent intent)
    {
        return getBinder();
    }

	@Override
    public boolean onUnbind(Intent intent)
    {
        // The cleanup result becomes onUnbind's return value; true makes Android call onRebind on
        // later binds.
        return cleanUp();
    }

    @Override
    public void onDestroy()
    {
    	try
    	{
    		cleanUp();
    		
            sendString("Pay Service Stop: " + this.getClass().getName(), 7);
    	}
    	catch (Exception e)
    	{
    		e.printStackTrace();
    	}
    }

    //------------------------------------------------------------------------
    //Messenger implementation
    //------------------------------------------------------------------------
	class IncomingHandler extends Handler
	{
		@Override
		public void handleMessage(Message msg)
		{
			switch (msg.what)
			{
				// Register the payment agent and return the preferences
				case 1:
					Bundle prefs = getPreferences();
					mAgentMessenger = msg.replyTo;
					PayCommonUtils.sendMsg(mAgentMessenger, prefs, 2);
					break;

				// Payment request
				case 3:
					Bundle d = msg.getData();
					if (d != null)
					{
						// Setting this loader before the read lets the bundle unmarshal the
						// request class. A message with no data or no request is ignored.
						d.setClassLoader(PayRequestBase.class.getClassLoader());
						PayRequestBase o = d.getParcelable(PayRequestBase.class.getName());
						if (o != null)
							Process(o);
					}
					break;
					
				// Initialize the service
				case 5:
					Bundle b = msg.getData();
					Init(b);
					break;
                    
				default:
					super.handleMessage(msg);
			}
		}
	}
}
