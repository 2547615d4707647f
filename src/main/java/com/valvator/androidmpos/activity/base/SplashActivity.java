/*
 * Shows a splash screen, locks the screen to the orientation the app starts in and saves it as a
 * preference, then picks the next screen after a two-second delay. Without a stored configuration,
 * or without a network, it opens ConfigurationActivity. Otherwise it opens the login screen if no
 * auth header is stored, or sends an About request and waits for the event bus: any About result
 * leads to login and any VolleyError leads to configuration. The bus is registered only between
 * onStart and onStop, so a reply is delivered only while the activity is started.
 */
package com.valvator.androidmpos.activity.base;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.VolleyError;
import com.squareup.otto.Subscribe;
import com.valvator.androidmpos.MposApp;
import com.valvator.androidmpos.R;
import com.valvator.androidmpos.dialogs.ProgressDialogs;
import com.valvator.androidmpos.model.configuration.About;
import com.valvator.androidmpos.network.RequestManager;
import com.valvator.androidmpos.util.AnalyticsManager;
import com.valvator.androidmpos.util.PreferenceManager;
import com.valvator.androidmpos.util.Utils;

public class SplashActivity extends AppCompatActivity {
    private static final String TAG = SplashActivity.class.getSimpleName();
    /**
     * Delay in milliseconds before routing, so 2000 keeps the splash up for two seconds.
     */
    private static final int TIME_OUT = 2000;
    /**
     * Created while the activity is constructed on the main thread, so the posted route runs on
     * the UI thread and onPause can remove it.
     */
    private final Handler handler = new Handler();




    @Override
    protected void onCreate(Bundle savedInstanceState) {

        Log.d(TAG, "onCreate: start");

        // Clears the saved orientation so that the value written just after it reflects this
        // launch only.
        PreferenceManager.setScreenOrientation(null);

        // Runs before super.onCreate, so the lock applies before the activity builds its window.
        getOrientationSaveAsPref();

        super.onCreate(savedInstanceState);

        // Runs on every onCreate, even for the non-root instance that finishes below; creating a
        // channel again with the same id does not add a second channel.
        createNotificationChannel();


        Log.d(TAG, "onCreate: isTaskRoot = "+isTaskRoot());

        // If this instance is not the first activity of its task, it closes at once, and the
        // return skips the layout, the lifecycle log and the analytics entry.
        if (!isTaskRoot()) {
            finish();
            return;
        }
        setContentView(R.layout.activity_splashscreen);
        Utils.addExceptionToLocalTable("Activity or Fragment created",
                "116=PAGE_LIFE_CYCLE", "" + this.getClass().getSimpleName(),false);

        // Settings.Global.getString returns null when the setting is absent, and the concatenation
        // below then writes "null".
        String deviceName = Settings.Global.getString(MposApp.getAppContext().getContentResolver(), Settings.Global.DEVICE_NAME);

        AnalyticsManager.logException("Device model:"+Build.MODEL+", Device name:"+deviceName,
                "Adyen","Device model:"+Build.MODEL+"Device name:"+deviceName,
                Utils.updateToServerTime("MM/dd/yyyy hh:mm:ss a"));
    }


    @Override
    protected void onResume() {

        Log.d(TAG, "onResume: start");

        super.onResume();
        // Posted on every resume. If the user leaves within two seconds, onPause drops it and the
        // next resume starts the full wait again.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // A null or empty configuration always leads to configuration. With a
                // configuration but no network it also goes there, and only the online case
                // contacts the server.
                if (PreferenceManager.getConfiguration() != null && !PreferenceManager.getConfiguration().isEmpty()) {
                    if (!Utils.isNetworkAvailable()) {
                        launchConfiguration();
                    } else {
                        verifyServer();
                    }
                } else {
                    launchConfiguration();
                }

            }
        }, TIME_OUT);


    }

    @Override
    protected void onPause() {

        Log.d(TAG, "onPause: start");

        // Drops the pending route; onResume posts it again.
        handler.removeCallbacksAndMessages(null);
        super.onPause();

    }

    /**
     * Any orientation other than portrait, including undefined, is treated as landscape. The
     * screen is locked and the matching string is stored.
     */
    void getOrientationSaveAsPref(){

        Log.d(TAG, "getOrientationSaveAsPref: start");

        if (this.getResources().getConfiguration().orientation
                == Configuration.ORIENTATION_PORTRAIT) {
            Log.d(TAG, "onCreate: port");
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            PreferenceManager.setScreenOrientation("Portait");
        } else {
            Log.d(TAG, "onCreate: land");
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            PreferenceManager.setScreenOrientation("Landscape");
        }

        Log.d(TAG, "getOrientationSaveAsPref: end");

    }

    private void verifyServer() {

        Log.d(TAG, "verifyServer: start");

        String authHeader = PreferenceManager.getAuthHeader();
        // Without an auth header no request is made and the user goes straight to login.
        if (authHeader != null && !authHeader.isEmpty()) {
            // the result arrives through getAboutResult or getVolleyError
            RequestManager.getInstance().getAbout();

        } else {
            launchLoginPage();
        }
        Log.d(TAG, "verifyServer: end");

    }

    private void launchConfiguration() {

        Log.d(TAG, "launchConfiguration: start");
        // finish removes the splash from the back stack, so Back does not return here. The
        // "Destroyed" entry is logged before onDestroy actually runs.
        startActivity(new Intent(MposApp.getAppContext(), ConfigurationActivity.class));
        finish();
        Utils.addExceptionToLocalTable("Activity or Fragment Destroyed",
                "116=PAGE_LIFE_CYCLE", "" + this.getClass().getSimpleName(),false);

        Log.d(TAG, "launchConfiguration: end");
    }

    private void launchLoginPage() {

        Log.d(TAG, "launchLoginPage: start");

        startActivity(new Intent(this, LoginActivity.class));
        finish();
        Utils.addExceptionToLocalTable("Activity or Fragment Destroyed",
                "116=PAGE_LIFE_CYCLE", "" + this.getClass().getSimpleName(),false);

        Log.d(TAG, "launchLoginPage: end");

    }

    /**
     * The content of the About result is only logged; any result counts as reaching the server.
     */
    @Subscribe
    public void getAboutResult(About s) {

        Log.d(TAG, "getAboutResult: start s = " + s);
        launchLoginPage();
    }


    @Override
    protected void onStart() {

        Log.d(TAG, "onStart: start");

        super.onStart();
        // Paired with unregister in onStop, so a reply that arrives after onStop does not reach
        // these subscribers.
        MposApp.getEventBus().register(this);
        Utils.addExceptionToLocalTable("Activity or Fragment Started",
                "116=PAGE_LIFE_CYCLE", "" + this.getClass().getSimpleName(),false);

    }

    @Override
    protected void onStop() {

        Log.d(TAG, "onStop: start");

        super.onStop();
        MposApp.getEventBus().unregister(this);
        Utils.addExceptionToLocalTable("Activity or Fragment Stopped",
                "116=PAGE_LIFE_CYCLE", "" + this.getClass().getSimpleName(),false);

    }

    /**
     * Any Volley failure of the request, whatever its cause, sends the user to configuration.
     */
    @Subscribe
    public void getVolleyError(VolleyError e) {

        Log.d(TAG, "getVolleyError: e = " + e);
        launchConfiguration();
    }

    private void createNotificationChannel() {

        Log.d(TAG, "createNotificationChannel: start");

            CharSequence name = getString(R.string.channel_name);
            String description = getString(R.string.channel_description);
            int importance = NotificationManager.IMPORTANCE_HIGH;
            NotificationChannel channel = new NotificationChannel("NEW_PULL_REQUEST", name, importance);
            channel.setDescription(description);
            channel.enableLights(true);
            channel.setLightColor(Color.RED);
            channel.enableVibration(true);
            // Register the channel with the system; you can't change the importance
            // or other notification behaviors after this
            NotificationManager notificationManager = getSystemService(NotificationManager.class);
            notificationManager.createNotificationChannel(channel);

        Log.d(TAG, "createNotificationChannel: end");
    }



    @Override
    protected void onDestroy() {

        Log.d(TAG, "onDestroy: start");

        // The dialog is a shared singleton, so it is closed here to keep it from outliving this
        // activity.
        ProgressDialogs.getInstance().dissmiss();
        super.onDestroy();

    }
}
