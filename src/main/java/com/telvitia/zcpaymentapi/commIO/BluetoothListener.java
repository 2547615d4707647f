/*
 * Runs a background thread that repeatedly opens an insecure RFCOMM server socket under the given
 * service name and UUID, blocks in accept(), and keeps the accepted socket as the current
 * connection after closing any earlier one. After each accept the server socket is closed, the
 * callback's InitConnection receives the socket and service name, and the thread pauses one second
 * before listening again. Each socket has its own lock so disconnect() or cancel() on another
 * thread can close them. Closing the server socket makes a blocked accept() throw, which ends the
 * thread, while an interrupt is checked only at the top of each pass.
 */
package com.telvitia.zcpaymentapi.commIO;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothServerSocket;
import android.bluetooth.BluetoothSocket;

import com.telvitia.snap.util.logging.ILog;
import com.telvitia.snap.util.logging.LogFactory;

import java.util.UUID;

public class BluetoothListener extends Thread
{
	private final BluetoothAdapter bluetoothAdapter;
	private IBluetoothListenerCallback listenerCallback;
	/**
	 * The server socket lock lets disconnect() on another thread close the server socket while
	 * run() is blocked in accept().
	 */
	private final Object bluetoothServerSocketLock;
	private BluetoothServerSocket bluetoothServerSocket;
	private final Object bluetoothSocketLock;
	private BluetoothSocket bluetoothSocket;
	private String svcName;
	private UUID svcGuid;

	public BluetoothListener(String svcName, UUID svcGuid, IBluetoothListenerCallback listenerCallback)
	{
		this.bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
		this.listenerCallback = null;
		this.bluetoothServerSocketLock = new Object();
		this.bluetoothServerSocket = null;
		this.bluetoothSocketLock = new Object();
		this.bluetoothSocket = null;

		this.svcName = svcName;
		this.svcGuid = svcGuid;

		this.listenerCallback = listenerCallback;
	}

	//Used for logging.
	public String getServicName()
	{
		return svcName;
	}

	/**
	 * Start the thread for the bluetooth listener.
	 */
	public void run()
	{
		final ILog log = LogFactory.Create("BluetoothListener","BluetoothListener.java","run()");

		// Clears any server or client socket left from an earlier run before listening.
		disconnect();

		while (true)
		{
			try
			{
				if (isInterrupted())
				{
					break;
				}

				// Any ongoing device discovery is cancelled before each listen, since discovery
				// slows Bluetooth connection setup.
				bluetoothAdapter.cancelDiscovery();

				BluetoothServerSocket serverSocket;

				synchronized (bluetoothServerSocketLock)
				{
					// The socket is published under its lock so closeListener() on another thread
					// can close it; the local copy keeps accept() off the shared field, which may
					// be set to null meanwhile.
					serverSocket = bluetoothServerSocket = bluetoothAdapter.listenUsingInsecureRfcommWithServiceRecord(svcName, svcGuid);
				}

				// Blocks until a remote device connects, and throws if the server socket is
				// closed.
				BluetoothSocket acceptedSocket = serverSocket.accept();

				//Drop any previous connection before keeping the new one.
				disconnect();

				synchronized (bluetoothSocketLock)
				{
					//Bluetooth connection established.
					bluetoothSocket = acceptedSocket;
				}

				LogFactory.safeLog(log,"Bluetooth listener triggered.", ILog.ELogType.Status,5,"Service Name",svcName);
			}
			catch (Exception ex)
			{
				//In case the exception is generated because the bluetooth device disconnects,
				//get rid of the bluetooth socket
				LogFactory.safeLogExceptionError(log,ex,"Service Name",svcName);
				// Any failure, including a server socket closed from outside, drops the current
				// connection and ends the thread.
				disconnect();

				break;
			}
			finally
			{
				// Runs on both paths, so each server socket accepts one client and the next pass
				// opens a fresh one.
				closeListener();
			}

			if (null != (listenerCallback))
			{
				//Call the listener callback.
				LogFactory.safeLog(log,"Calling listener callback.", ILog.ELogType.Status,5,"Service Name",svcName);

				// The connection stays shared with this listener, so a later disconnect(),
				// cancel() or the next accept closes it.
				listenerCallback.InitConnection(bluetoothSocket,svcName);

				LogFactory.safeLog(log,"Finished listener callback.", ILog.ELogType.Status,5,"Service Name",svcName);
			}

			//Don't want to race CPU by mistake.
			try
			{
				sleep(1000L);
			}
			catch (InterruptedException e)
			{
				// An interrupt here is only logged and clears the interrupt flag, so the loop goes
				// on listening.
				LogFactory.safeLogExceptionWarning(log,e,"Service Name",svcName);
			}
		}

		LogFactory.safeLog(log,"Thread ending.", ILog.ELogType.Status,5,"Service Name",svcName);
	}

	/**
	 * Get the socket associated with the listener.
	 *
	 * @return the socket.
	 */
	public BluetoothSocket getSocket()
	{
		// Read without the lock; null before the first accept or after disconnect().
		return bluetoothSocket;
	}

	/**
	 * Frees the server socket (but doesn't disconnect from Bluetooth socket).
	 */
	private void closeListener()
	{
		final ILog log = LogFactory.Create("BluetoothListener","BluetoothListener.java","closeListener()");

		synchronized (bluetoothServerSocketLock)
		{
			if (null != (bluetoothServerSocket))
			{
				try
				{
					bluetoothServerSocket.close();

					LogFactory.safeLog(log,"Server socket closed.",ILog.ELogType.Status,5,"Service Name",svcName);
				}
				catch (Exception ex)
				{
					LogFactory.safeLogExceptionWarning(log,ex,"Service Name",svcName);
					ex.printStackTrace();
				}

				// Cleared even when close() fails, so a repeated call does nothing.
				bluetoothServerSocket = null;
			}
		}
	}

	/**
	 * Closes and Gets rid of the bluetooth socket.
	 */
	public void disconnect()
	{
		final ILog log = LogFactory.Create("BluetoothListener","BluetoothListener.java","disconnect()");

		// The server socket is closed first, which also wakes a thread blocked in accept().
		closeListener();

		synchronized (bluetoothSocketLock)
		{
			if (null != (bluetoothSocket))
			{
				try
				{
					bluetoothSocket.close();

					LogFactory.safeLog(log,"Bluetooth socket closed.", ILog.ELogType.Status,5,"Service Name",svcName);
				}
				catch (Exception ex)
				{
					LogFactory.safeLogExceptionWarning(log,ex,"Service Name",svcName);
					ex.printStackTrace();
				}

				bluetoothSocket = null;
			}
		}
	}

	/**
	 * Alias for disconnect.
	 */
	public void cancel()
	{
		disconnect();
	}
}
