/*
 * Binds a client to the service named by an intent, wrapping the client's ServiceConnection in its
 * own so it can track connection state. bind() makes one attempt. bindWithRetry() also schedules a
 * timer that calls bindService again every 5 seconds until onServiceConnected arrives, and a later
 * successful retry reports through Callback.onAsyncBind. A disconnect restarts the timer in either
 * mode. The connected flag is written from connection callbacks and read on the timer thread, and
 * timerTask is changed only inside the synchronized start and stop methods.
 */
package com.fenrozo.epx.scanning.internal;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.IBinder;
import android.util.Log;

import java.util.Timer;
import java.util.TimerTask;

/**
 * This class will deal with all the binding stuff with the ScanService core module.
 *
 */

public class StickyBinder
{
    private String                  TAG;
    private Context                 clientContext;
    private ServiceConnection       clientServiceConnection;
    private Intent                  clientIntent;
    private Callback                callback;
    private Timer                   rebindTimer;
    private TimerTask               timerTask;
    private boolean                 bound;
    /**
     * Volatile because MyTimerTask reads it on the Timer thread while the connection callbacks
     * write it.
     */
    private volatile boolean        connected;

    public static interface Callback
    {
        /**
         * Will only be called if NOT bound on the first attempt.
         */
        void onAsyncBind();
    }

    public StickyBinder(Context c, ServiceConnection s, Intent i)
    {
        TAG = "StickyBinder for "; // default; can be overridden with setLogTag()
        rebindTimer = new Timer("StickyBinder rebind timer");
        bound = false;
        connected = false;
        first = true;
        clientContext = c;
        clientServiceConnection = s;
        clientIntent = i;
        if(clientContext == null)
        {
            throw new RuntimeException("Context must not be null!");
        }
        if(clientServiceConnection == null)
        {
            throw new RuntimeException("ServiceConnection must not be null!");
        }
        if(clientIntent == null)
        {
            throw new RuntimeException("Intent must not be null!");
        }
        // Appended after the null checks, so getPackageName runs only on a non-null context.
        TAG += clientContext.getPackageName();
    }

    public void setLogTag(String tag)
    {
        this.TAG = tag;
    }

    public boolean bind()
    {
        Debug.verbose(TAG, "bind()");
        first = true;
        return bind2(false);
    }

    public boolean bindWithRetry(Callback cb)
    {
        Debug.verbose(TAG, "bindWithRetry()");
        this.callback = cb;
        first = true;
        return bind2(true);
    }

    /**
     * True only during the first tryToBind of a bind() or bindWithRetry() call; it widens logging
     * and keeps the callback from firing for that attempt.
     */
    private boolean first;
    private boolean bind2(boolean timer)
    {
        Debug.verbose(TAG, "bind2()");
        tryToBind();
        if(timer)
        {
            startTimer();
        }
        first = false;
        // Reports whether bindService accepted the request, not whether the connection is up yet.
        return bound;
    }

    boolean canResolveService()
    {
        Debug.verbose(TAG, "canResolveService()");
        PackageManager pm = clientContext.getPackageManager();
        ResolveInfo serviceInfo = pm.resolveService(clientIntent, 0);
        if(serviceInfo != null)
            return true;
        return false;
    }

    private ServiceConnection scanServiceConnection = new ServiceConnection()
    {
        @Override
        public void onServiceConnected(ComponentName name, IBinder iBinder)
        {
            Debug.verbose(TAG, "onServiceConnected to " + name.flattenToShortString());
            connected = true;
            // Stops retries once connected, before the client sees the connection.
            stopTimer();
            clientServiceConnection.onServiceConnected(name, iBinder);
        }

        @Override
        public void onServiceDisconnected(ComponentName name)
        {
            Debug.verbose(TAG, "onServiceDisconnected " + name.flattenToShortString());
            connected = false;
            clientServiceConnection.onServiceDisconnected(name);
            // The stop clears any task first, since startTimer skips scheduling while timerTask is
            // set.
            stopTimer();
            startTimer();
        }
    };

    private void tryToBind()
    {
        Debug.verbose(TAG, "tryToBind()");
        if(!canResolveService())
        {
            if(first || Debug.debugLevel <= 2)
            {
                Log.e(TAG, "Cannot resolve service " + clientIntent);
            }
        }
        else
        {
            if(first || Debug.debugLevel <= 2)
            {
                Debug.debug(TAG, "Binding to service " + clientIntent);
            }
            boolean wasBound = bound;
            // Called again on each retry while not connected, even if an earlier call already
            // returned true.
            bound = clientContext.bindService(clientIntent, scanServiceConnection, Context.BIND_AUTO_CREATE | Context.BIND_DEBUG_UNBIND);
            if(bound)
            {
                // After the first attempt, this is logged only when no retry task is pending.
                if(first || timerTask == null)
                {
                    Debug.debug(TAG, "Bound to service " + clientIntent);
                }
            }
            else
            {
                if(first || Debug.debugLevel <= 3)
                {
                    Log.e(TAG, "Could not bind to service " + clientIntent);
                }
            }
            // The callback fires only when a retry succeeds while not already bound. Success on the
            // first attempt is reported by the return value of bind() instead.
            if(bound && !first && !wasBound)
            {
                if(callback != null)
                {
                    callback.onAsyncBind();
                }
            }
        }
    }

    public void unbind()
    {
        Debug.verbose(TAG, "unbind()");
        // Stopped first so a pending task cannot rebind after the unbind.
        stopTimer();
        if(bound)
        {
            Debug.debug(TAG, "Unbinding from service " + clientIntent);
            try
            {
                // Exceptions from unbindService are ignored, and both flags are cleared below
                // either way.
                clientContext.unbindService(scanServiceConnection);
            }
            catch (Exception e)
            {
                ;
            }
        }
        bound = false;
        connected = false;
    }

    private synchronized void stopTimer()
    {
        Debug.verbose(TAG, "stopTimer()");
        if(timerTask != null)
        {
            timerTask.cancel();
        }
        timerTask = null;
    }

    /**
     * Synchronized because it runs from connection callbacks and from the Timer thread.
     */
    private synchronized void startTimer()
    {
        Debug.verbose(TAG, "startTimer()");
        if(connected)
        {
            return;
        }
        if(timerTask != null)
        {
            return;
        }
        stopTimer();
        timerTask = new MyTimerTask();
        // First run comes 5000 ms after scheduling, then every 5000 ms until cancelled.
        rebindTimer.schedule(timerTask, 5000, 5000);
    }

    private class MyTimerTask extends TimerTask
    {
        @Override
        public void run()
        {
            Debug.verbose(TAG, "Running TimerTask");
            if(!connected)
            {
                Debug.verbose(TAG, "Not connected, so calling bind2()");
                // bind2(true) calls startTimer, which returns early because timerTask is set, so
                // the running task is kept rather than doubled.
                bind2(true);
            }
        }
    }
}
