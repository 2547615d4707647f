/*
 * Lets the user set the server address, checks that the new server answers before keeping it, then
 * opens login. initilizeView loads the saved configuration into the field. On submit, getValues
 * goes straight to login when the address is unchanged; otherwise it saves the new address, wipes
 * local data and session values, and calls getAbout. The reply arrives over the event bus, which
 * is subscribed only between onStart and onStop: getAboutResult opens login, while getVolleyError
 * shows a readable failure message and puts the previous address back. aboutApiRequested and
 * prevIp carry state from the submit to those handlers.
 */
package com.valvator.androidmpos.activity.base;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.android.volley.NetworkError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.squareup.otto.Subscribe;
import com.valvator.androidmpos.MposApp;
import com.valvator.androidmpos.R;
import com.valvator.androidmpos.database.DBManager;
import com.valvator.androidmpos.dialogs.ProgressDialogs;
import com.valvator.androidmpos.model.configuration.About;
import com.valvator.androidmpos.model.configuration.Config;
import com.valvator.androidmpos.network.RequestManager;
import com.valvator.androidmpos.util.PreferenceManager;
import com.valvator.androidmpos.util.Utils;

import java.nio.charset.StandardCharsets;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ConfigurationActivity extends BaseActivity implements View.OnClickListener {
    private static final String TAG = ConfigurationActivity.class.getSimpleName();

    private EditText mAddressEt;
    /**
     * Configuration parsed when the screen opens. setconfig stores a new one without touching this
     * field, so getIp keeps returning the address loaded at startup.
     */
    private Config config;
    /**
     * True only while an About check started by getValues is pending, so an About event that
     * arrives without a pending check is ignored.
     */
    private boolean aboutApiRequested;
    /**
     * Address saved before the last change, or null when there was none; revertIP uses it and then
     * clears it.
     */
    private String prevIp;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_configuration);

        initilizeView();
    }

    @Override
    protected void onStart() {
        super.onStart();
        MposApp.getEventBus().register(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        MposApp.getEventBus().unregister(this);
    }

    private void initilizeView() {
        mAddressEt = findViewById(R.id.addressEt);
        Button submitBtn = findViewById(R.id.submitBTn);
        Button cancelBtn = findViewById(R.id.cancelbtn);

        submitBtn.setOnClickListener(this);
        cancelBtn.setOnClickListener(this);

        Gson gson = new Gson();
        // When the stored value parses to null, no address is shown and initializeSettings runs
        // instead.
        config = gson.fromJson(PreferenceManager.getConfiguration(), Config.class);
        if (config != null) {
            Log.d(TAG, "initilizeView: config.server = " + config.getServer());
            mAddressEt.setText(getIp());
        } else {
            initializeSettings();
        }
    }

    private String getIp() {
        // Precondition: config must be non-null, and each caller checks this first.
        return config.getServer();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.submitBTn) {
            getValues();
        } else if (v.getId() == R.id.cancelbtn) {
            finish();
        }
    }

    private void getValues() {
        String ipText = mAddressEt.getText().toString().trim();
        Log.d(TAG, "getValues: ipTxt = " + ipText);
        // An unchanged address skips the connection check and keeps all local data. For example,
        // when the saved server is A and the field still reads A, login opens at once.
        if (validate() && config != null && getIp().equals(ipText)) {
            Log.d(TAG, "getValues: config == null");
            launchLoginActivity();
        } else if (validate()) {
            if (config != null) {
                // Remembered so that a failed check can restore the address that was in use.
                prevIp = getIp();
            }
            setconfig(ipText);
            // Clear old server data
            PreferenceManager.setLastUpdated("3/3/2000 3:00 PM");
            DBManager.getInstance().clearAllTable();
            PreferenceManager.setSessionCookie("");
            PreferenceManager.setAuthHeader("");
            // The new server must answer About: getAboutResult then opens login, and
            // getVolleyError reports the failure and restores the previous server.
            aboutApiRequested = true;
            // The dialog stays up until getAboutResult, getVolleyError or onDestroy dismisses it.
            ProgressDialogs.getInstance().show(this, Utils.getString(R.string.checking_connection));
            RequestManager.getInstance().getAbout();
        }
    }

    private void setconfig(String ipText) {
        // Builds a fresh Config that holds only the server, so no other field of the stored
        // configuration is carried over.
        Config config = new Config();
        config.setServer(ipText);
        String configuration = new Gson().toJson(config);
        PreferenceManager.setConfiguration(configuration);
    }

    private void launchLoginActivity() {
        Intent intent = new Intent(MposApp.getAppContext(), LoginActivity.class);
        // Clearing the task means Back from login does not return to this screen or to any earlier
        // one.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK
                | Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
        finish();
    }

    private boolean validate() {
        return Utils.isEtNotEmpty(mAddressEt, Utils.getString(R.string.server_field));
    }

    @Subscribe
    public void getAboutResult(About about) {
        Log.d(TAG, "getAboutResult: start");
        if (aboutApiRequested) {
            ProgressDialogs.getInstance().dissmiss();
            launchLoginActivity();
            // Cleared after navigation so that a repeated About event does not open login a second
            // time.
            aboutApiRequested = false;
        }
    }

    @Subscribe
    public void getVolleyError(VolleyError volleyError) {
        // Runs for any VolleyError posted while this activity is registered, whether or not a
        // check is pending.
        ProgressDialogs.getInstance().dissmiss();
        aboutApiRequested = false;
        Utils.showDialogTitle(this, "Configuration Error",
                getConnectionErrorMessage(volleyError));
        // When there was no earlier address, the new one stays saved. The tables and session
        // values cleared in getValues stay cleared either way.
        revertIP();
    }

    private String getConnectionErrorMessage(VolleyError volleyError) {
        // A server reply takes precedence over the error type; the timeout and connection messages
        // apply only when no response came back.
        if (volleyError.networkResponse != null) {
            int statusCode = volleyError.networkResponse.statusCode;
            String bodyShort = "";
            if (volleyError.networkResponse.data != null
                    && volleyError.networkResponse.data.length > 0) {
                String body = new String(volleyError.networkResponse.data, StandardCharsets.UTF_8);
                // An embedded phrase is preferred: a status of 500 with a body containing
                // exception message is 'Login failed' produces "Server request failed (HTTP
                // 500).\n\nLogin failed".
                Matcher m = Pattern
                        .compile("exception message is ['\"]([^'\"]+)['\"]", Pattern.CASE_INSENSITIVE)
                        .matcher(body);
                if (m.find()) {
                    bodyShort = m.group(1).trim();
                } else {
                    // Otherwise the body is treated as HTML. Style and script blocks are removed
                    // first so their contents do not appear as text, Html.fromHtml strips the
                    // tags, and tabs, line breaks and runs of spaces collapse to single spaces.
                    bodyShort = Html.fromHtml(body.replaceAll("(?is)<style[^>]*>.*?</style>", " ")
                            .replaceAll("(?is)<script[^>]*>.*?</script>", " "))
                            .toString()
                            .replaceAll("[\\t\\r\\n]+", " ")
                            .replaceAll(" {2,}", " ")
                            .trim();
                }
                // Caps the detail at 1200 characters plus an ellipsis, so a 5000-character page
                // becomes 1201 characters.
                if (bodyShort.length() > 1200) {
                    bodyShort = bodyShort.substring(0, 1200) + "\u2026";
                }
            }
            StringBuilder msg = new StringBuilder();
            msg.append("Server request failed (HTTP ").append(statusCode).append(").");
            // An empty or missing body gives only the status line, for example "Server request
            // failed (HTTP 404)."
            if (!bodyShort.isEmpty()) {
                msg.append("\n\n").append(bodyShort);
            }
            return msg.toString();
        }
        if (volleyError instanceof TimeoutError) {
            return "The server did not respond. Check the network connection.";
        }
        if (volleyError instanceof NetworkError) {
            return "Could not connect to the server. Check the network connection and the server address.";
        }
        String message = volleyError.getMessage();
        // Falls back to the generic connection text when the error carries no non-blank message.
        return (message != null && !message.trim().isEmpty()) ? message : "Could not connect to the server. Check the network connection and the server address.";
    }

    /**
     * Restores the previous server address, if there was one.
     */
    private void revertIP() {
        if (prevIp != null) {
            setconfig(prevIp);
        }
        // Cleared so that a later failure cannot restore an address from an earlier attempt.
        prevIp = null;
    }

    @Override
    protected void onDestroy() {
        Log.d(TAG, "onDestroy: start");
        // Dismisses the shared dialog in case the activity goes away while a check is still
        // running.
        ProgressDialogs.getInstance().dissmiss();
        super.onDestroy();
    }
}
