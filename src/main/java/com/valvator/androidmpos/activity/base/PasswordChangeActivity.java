/*
 * Lets a user set a new password and sends it to the server, with the user id and salt taken from
 * the Intent that opened the screen. changePassword checks connectivity, the password rule and
 * that both fields match; ChangePassword then hashes the password with the decoded salt and posts
 * the request. The result arrives over the event bus, which stays registered from onCreate to
 * onDestroy. Success shows a dialog that closes the screen, while a reply other than "1" or a
 * request error offers a retry with the current field values.
 */
package com.valvator.androidmpos.activity.base;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.util.Base64;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.squareup.otto.Subscribe;
import com.valvator.androidmpos.MposApp;
import com.valvator.androidmpos.R;
import com.valvator.androidmpos.dialogs.ProgressDialogs;
import com.valvator.androidmpos.model.request.SavePasswordRequest;
import com.valvator.androidmpos.model.response.defaults.PasswordChangeResult;
import com.valvator.androidmpos.network.RequestManager;
import com.valvator.androidmpos.util.Utils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class PasswordChangeActivity extends BaseActivity {

    private static final String TAG = PasswordChangeActivity.class.getSimpleName();
    private Context mContext;
    private EditText etNewPassword = null;
    private EditText etConfirmPassword = null;
    /**
     * disableHtmlEscaping keeps characters such as = and < literal in the JSON, so Base64 hash and
     * salt strings are sent unescaped.
     */
    private Gson gson;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Must run before super.onCreate and setContentView, because window features cannot be
        // requested after content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_password_change);
        mContext = this;
        initView();
        // Registered here rather than in onStart, so results are still received while the screen
        // is stopped.
        MposApp.getEventBus().register(this);
    }

    @Override
    protected void onDestroy() {
        Log.d(TAG, "onDestroy: start");
        ProgressDialogs.getInstance().dissmiss();
        super.onDestroy();
        MposApp.getEventBus().unregister(this);
    }

    private void initView() {
        gson = new GsonBuilder().disableHtmlEscaping().create();
        etNewPassword = (EditText) findViewById(R.id.et_new_password);
        etConfirmPassword = (EditText) findViewById(R.id.et_confirm_password);

        // this is to run password change functionality when "Done" pressed in
        // keyboard.
        etConfirmPassword.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int id, KeyEvent keyEvent) {
                // Runs on any editor action except a key-up event. Returning false also lets the
                // keyboard's default action proceed.
                if (keyEvent != null && keyEvent.getAction() == KeyEvent.ACTION_UP) {
                    return false;
                }
                changePassword(etConfirmPassword);
                return false;
            }
        });
    }

    public void cancelPressed(View view) {
        // Opens login as a new entry on the back stack without clearing it, then closes this
        // screen.
        startActivity(new Intent(mContext, LoginActivity.class));
        finish();
    }

    public void changePassword(View view) {
        // Without a connection nothing is validated or sent; only a dialog is shown.
        if (Utils.isNetworkAvailable()) {
            Button savepasswordButton = (Button) findViewById(R.id.bt_ok_);
            InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            // Hides the keyboard using the save button's window token, which works for both the
            // button path and the keyboard Done path.
            imm.hideSoftInputFromWindow(savepasswordButton.getWindowToken(), 0);
            // The rule is checked on the trimmed new password, but the match test below compares
            // the untrimmed texts, so a trailing space in only one field counts as a mismatch.
            if (!isValidPassword(etNewPassword.getText().toString().trim())) {
                etNewPassword.setError(Utils.getString(R.string.password_change_error));
            } else {
                if (etNewPassword.getText().toString().equals(etConfirmPassword.getText().toString())) {
                    ChangePassword();
                } else {
                    etConfirmPassword.setError(Utils.getString(R.string.Password_dosent_match));
                }
            }
        } else {
            Utils.showDialogTitle(PasswordChangeActivity.this, "", Utils.getString(R.string.No_Internet_Connection));
        }
    }

    private boolean isValidPassword(String password) {
        // Needs at least one letter, at least one digit, and 5 to 20 non-whitespace characters.
        // For example, abc12 passes, abcde fails for lack of a digit, and a1 fails on length.
        String PASSWORD_PATTERN = "^(?=.*[A-Za-z])(?=.*\\d)\\S{5,20}$";
        Pattern pattern = Pattern.compile(PASSWORD_PATTERN);
        Matcher matcher = pattern.matcher(password);
        return matcher.matches();
    }

    private void ChangePassword() {
        ProgressDialogs.getInstance().show(this, Utils.getString(R.string.changing_password));
        Intent intent = getIntent();
        String salt = intent.getStringExtra("salt_value");
        // Defaults to 0 when the extra is missing.
        int userId = intent.getIntExtra("user_id", 0);
        SavePasswordRequest savePasswordRequest = new SavePasswordRequest();
        // All double quotes are removed only for decoding; the request carries the salt string as
        // received, and the hash uses the trimmed new password.
        savePasswordRequest.setAbPassword(Utils.createPasswordHash(etNewPassword.getText().toString().trim().getBytes(), Base64.decode(salt.replace("\"", ""), Base64.DEFAULT)));
        savePasswordRequest.setAbSalt(salt);
        savePasswordRequest.setAiUserId(userId);
        String postString = gson.toJson(savePasswordRequest);
        RequestManager.getInstance().changePassword(postString);
    }

    @Subscribe
    public void getPasswordChangeResult(PasswordChangeResult passwordChangeResult) {
        ProgressDialogs.getInstance().dissmiss();
        // Only "1" counts as saved.
        if (passwordChangeResult.getSavePassword().equals("1")) {
            AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
            builder.setMessage(Utils.getString(R.string.password_change_success))
                    .setCancelable(false)
                    .setPositiveButton(Utils.getString(R.string.bold_caps_ok), new DialogInterface.OnClickListener() {
                        // OK finishes this screen without starting another one.
                        public void onClick(DialogInterface dialog, int id) {
                            dialog.cancel();
                            finish();
                        }
                    });
            AlertDialog alert = builder.create();
            // The dialog is built either way but is not shown on a finishing activity.
            if (Utils.isActivityFinishing(mContext)) {
                return;
            }
            alert.show();
        } else {
            ShowResponseError(Utils.getString(R.string.password_failed));
        }
    }

    @Subscribe
    public void getVolleyError(VolleyError volleyError) {
        ProgressDialogs.getInstance().dissmiss();
        // Any request error received while registered gives the same failure dialog as a refused
        // save.
        ShowResponseError(Utils.getString(R.string.password_failed));
    }

    private void ShowResponseError(String message) {
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        builder.setMessage(message)
                .setCancelable(false)
                .setNegativeButton(Utils.getString(R.string.bold_try_again), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        // Retries with whatever the fields hold now, without the network check or
                        // the validation done in changePassword.
                        ChangePassword();
                    }
                })
                .setPositiveButton(Utils.getString(R.string.bold_caps_cancel), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        // Cancel only closes the dialog, and the user stays on this screen.
                        dialog.cancel();
                    }
                });
        AlertDialog alert = builder.create();
        if (Utils.isActivityFinishing(mContext)) {
            return;
        }
        alert.show();
    }
}
