/*
 * A started, unbindable Android service that calls the request-count API at once and then again
 * every interval milliseconds through a Handler. The start intent's "RQUEST_MONITOR_INTERVAL"
 * extra, given in seconds, replaces the interval when it is positive. onCreate builds the Gson
 * serializer and registers with the app event bus, and onDestroy removes the pending run and
 * unregisters. Each start command cancels the pending run and begins the chain again.
 */
package com.valvator.androidmpos.service;

import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.valvator.androidmpos.MposApp;
import com.valvator.androidmpos.model.request.CountRequest;
import com.valvator.androidmpos.network.RequestManager;
import com.valvator.androidmpos.util.PreferenceManager;

public class PullRequestCheckService extends Service
{
    private static final String TAG = "PullRequestCheckService";
    /**
     * Delay in milliseconds between API calls, 30 seconds by default.
     */
    private int              interval = 30 * 1000;
    private Gson    gson;
    private Handler handler;
    private Runnable runnable;

    public PullRequestCheckService()
    {
    }

    @Override
    public IBinder onBind(Intent intent)
    {
        return null;
    }

    @Override
    public void onCreate()
    {
        Log.d(TAG, "onCreate: start");
        super.onCreate();
        gson = new GsonBuilder().disableHtmlEscaping().create();
        MposApp.getEventBus().register(this);
        // Created on the thread running onCreate, which is the main thread for a service, so every
        // API call is started there.
        handler = new Handler();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId)
    {
        Log.d(TAG, "onStartCommand: start");
        if(intent != null)
        {
            String intervalSate = intent.getStringExtra("RQUEST_MONITOR_INTERVAL");
            Log.d(TAG, "onStartCommand: VehicleRequestMonitorRefresh = " + intervalSate);
            if (intervalSate != null && !intervalSate.trim().isEmpty())
            {
                // A non-numeric value throws NumberFormatException out of onStartCommand. A value
                // of "15" gives 15000 ms, while zero or a negative value keeps the current
                // interval.
                int newTime = Integer.parseInt(intervalSate);
                if (newTime > 0)
                {
                    interval = newTime * 1000;
                    Log.d(TAG, "onStartCommand: interval = " + interval);
                }
            }
        }

        if (runnable == null)
        {
            runnable = new Runnable()
            {
                @Override
                public void run()
                {
                    callPullCheckAPI();
                    // The run schedules itself again after each call, so the time between calls is
                    // the interval plus the time the call takes.
                    handler.postDelayed(this, interval);
                }
            };
        }
        // Removing first keeps a repeated start from running two chains at once.
        handler.removeCallbacks(runnable);
        handler.post(runnable);
        // If the process is killed, the system restarts the service and delivers the last intent
        // again, so the interval extra is applied again.
        return START_REDELIVER_INTENT;
    }

    private void callPullCheckAPI()
    {
        Log.d(TAG, "callPullCheckAPI: start");
        CountRequest countRequest = new CountRequest();
        String selectedLotId = PreferenceManager.getSelectedLotId();
        Log.d(TAG, "callPullCheckAPI: " + selectedLotId);
        // The stored lot id "0" is sent as -1; any other value is parsed, so "12" is sent as 12.
        countRequest.setLotId(selectedLotId.equalsIgnoreCase("0") ? -1 : Integer.parseInt(selectedLotId));
        RequestManager.getInstance().getRequestCount(gson.toJson(countRequest));
    }

    @Override
    public void onDestroy()
    {
        Log.d(TAG, "onDestroy: start");
        super.onDestroy();
        // Stops the self-scheduling chain so that no call runs after the service is destroyed.
        handler.removeCallbacks(runnable);
        MposApp.getEventBus().unregister(this);
    }
}
