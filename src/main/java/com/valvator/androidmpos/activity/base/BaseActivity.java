/*
 * Base for the app's activities. On creation it locks the screen orientation to a value stored in
 * preferences, or records the current orientation if none is stored. It also offers shared actions
 * for subclasses. A logout confirmation either sends a logout request to the server or, offline,
 * tears down local session state and returns to the login screen. Other actions set printer, cash
 * drawer and barcode scanner defaults from the stored orientation and request periodic background
 * sync. The shared progress dialog is dismissed when the activity is destroyed.
 */
package com.valvator.androidmpos.activity.base;

import android.app.ActivityManager;
import android.content.ContentResolver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SyncRequest;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Point;
import android.os.Bundle;
import android.util.Log;
import android.view.Display;
import android.view.WindowManager;
import android.widget.Button;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.valvator.androidmpos.MposApp;
import com.valvator.androidmpos.R;
import com.valvator.androidmpos.activity.main.MainActivity;
import com.valvator.androidmpos.device.DeviceManager;
import com.valvator.androidmpos.dialogs.ProgressDialogs;
import com.valvator.androidmpos.model.request.LogOutRequest;
import com.valvator.androidmpos.network.RequestManager;
import com.valvator.androidmpos.payment.mcaccount.MerchAccManager;
import com.valvator.androidmpos.printing.PrinterType;
import com.valvator.androidmpos.util.PreferenceManager;
import com.valvator.androidmpos.util.Utils;

public class BaseActivity extends AppCompatActivity {

    private static final String TAG = BaseActivity.class.getSimpleName();
    /**
     * Passed to setRequestedOrientation, where 0 and 1 are the values of
     * ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE and SCREEN_ORIENTATION_PORTRAIT.
     */
    private static final int LAND_SCAPE = 0;
    private static final int PORTRAIT = 1;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if(PreferenceManager.getScreenOrientation()!=null){
            Log.d(TAG, "onCreate: screen orientation"+PreferenceManager.getScreenOrientation());

            // Any stored value other than "Landscape" locks to portrait, including the "Portait"
            // string this class writes.
            if(PreferenceManager.getScreenOrientation().equals("Landscape")){
                setRequestedOrientation(LAND_SCAPE);
            }else {
                setRequestedOrientation(PORTRAIT);
            }
        }else {
            getOrientationSaveAsPref();
        }

    }


    /**
     * Called from onCreate when nothing is stored. It locks to the orientation the device has now
     * and saves it, so later activities reuse the same lock.
     */
    void getOrientationSaveAsPref(){
        if(getResources().getConfiguration().orientation== Configuration.ORIENTATION_PORTRAIT){
            Log.d(TAG, "onCreate: port");

            setRequestedOrientation(PORTRAIT);
            PreferenceManager.setScreenOrientation("Portait");
        }else {
            Log.d(TAG, "onCreate: land");
            setRequestedOrientation(LAND_SCAPE);

            PreferenceManager.setScreenOrientation("Landscape");

        }
    }

    /**
     * Works from the default display's pixel size, not the configuration: 1080x1920 gives portrait
     * and 1920x1080 landscape, and a square display counts as landscape. As a side effect, the
     * stored preference is overwritten.
     */
    protected int getScreenOrientation() {
        final WindowManager windowManager = getWindowManager();
        final Display defaultDisplay = windowManager.getDefaultDisplay();
        final Point outPoint = new Point();
        defaultDisplay.getSize(outPoint);
        int orientation;
        // portrait when the display is taller than it is wide
        if (outPoint.x < outPoint.y) {
            PreferenceManager.setScreenOrientation("Portait");
            orientation = PORTRAIT;
        } else {
            PreferenceManager.setScreenOrientation("Landscape");
            orientation = LAND_SCAPE;
        }



        return orientation;
    }



    public void logoutConirmDialog() {
        Log.d(TAG, "logoutConirmDialog: start");
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.MaterialDialogTheme);
        builder.setTitle(R.string.log_off)
                .setCancelable(false).setPositiveButton(getResources().getString(R.string.bold_caps_logoff), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                dialog.cancel();
                // Online, only the server logout request is sent here. Offline, logoutFromPage
                // clears the session locally at once.
                if (Utils.isNetworkAvailable()) {

                    logOutPressed();
                } else {
                    logoutFromPage();
                }
            }
        }).setNegativeButton(getResources().getString(R.string.bold_caps_cancel), new DialogInterface.OnClickListener() {

            public void onClick(DialogInterface dialog, int id) {
                //  Action for 'NO' Button
                dialog.cancel();

            }
        });


        AlertDialog dialog = builder.create();
        if (Utils.isActivityFinishing(this)) {
            return;
        }
        // getButton returns the buttons only after show(), so the colors are set afterwards.
        dialog.show();
        Button cancelButton = dialog.getButton(DialogInterface.BUTTON_NEGATIVE);

        Button yesbuttongol = dialog.getButton(DialogInterface.BUTTON_POSITIVE);
        yesbuttongol.setTextColor(getResources().getColor(R.color.dark_blue));
        cancelButton.setTextColor(getResources().getColor(R.color.dark_blue));
        Button neutralButton= dialog.getButton(AlertDialog.BUTTON_NEUTRAL);

        neutralButton.setTextColor(getResources().getColor(R.color.dark_blue));

    }

    /**
     * Other app processes and the payment service are stopped first. Next, the login screen starts
     * in a fresh task, where NEW_TASK with CLEAR_TASK drops the whole back stack. Then stored and
     * in-memory login details and merchant account state are cleared, and this activity finishes.
     */
    public void logoutFromPage() {
        Log.d(TAG, "logoutFromPage: start");
        killProcessesAround();
        Intent intent = new Intent(this, LoginActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        PreferenceManager.setLoginDetails("");
        Utils.setLoginDetails(null);
        MerchAccManager.getInstance().reset();
        MainActivity.canOpenPullRequests=false;

        BaseActivity.this.finish();
    }

    /**
     * Kills each running process whose name starts with this app's process name, except the one
     * hosting this activity, so helper processes end while the UI process keeps running. If this
     * activity's info can't be read, no process is killed, but the payment service has already
     * been shut down.
     */
    private void killProcessesAround() {
        DeviceManager.getInstance().shutdownPaymentService();

        final ActivityManager actm = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
        final String myPackage = getApplicationInfo().processName;
        String myActivity;
        try {
            myActivity = getPackageManager().getActivityInfo(getComponentName(), 0).processName;
        } catch (PackageManager.NameNotFoundException e) {
            return;
        }

        for (ActivityManager.RunningAppProcessInfo runningAppProcess : actm.getRunningAppProcesses()) {
            if (runningAppProcess.processName.startsWith(myPackage) && !runningAppProcess.processName.equals(myActivity)) {

                android.os.Process.killProcess(runningAppProcess.pid);
            }
        }
    }

    /**
     * Sends the machine and user IDs as JSON. The progress dialog shown here stays up until it is
     * dismissed elsewhere, at the latest in onDestroy.
     */
    public void logOutPressed() {

        LogOutRequest logOutRequest = new LogOutRequest();
        logOutRequest.setiMachineID(Utils.getMachineID());
        logOutRequest.setiZipUserID(Utils.getZipUserID());
        ProgressDialogs.getInstance().show(this, Utils.getString(R.string.logoff));
        RequestManager.getInstance().logout(MposApp.getGson().toJson(logOutRequest));

    }

    /**
     * Does nothing when no orientation is stored. Landscape selects Epson printers, a cash drawer
     * and the mPOS scanner. Otherwise it selects Zebra printers, no drawer, and the EMDK scanner
     * when available or the camera scanner if not, so exactly one scanner flag ends up true.
     */
    public void initializeSettings() {
        Log.d(TAG, "initializeSettings: getScreenOrientation = " + PreferenceManager.getScreenOrientation());
        if (PreferenceManager.getScreenOrientation() != null) {
            if (PreferenceManager.getScreenOrientation().equals("Landscape")) {

                PreferenceManager.setPrinterModel("Epson", PrinterType.RECEIPT);
                PreferenceManager.setPrinterModel("Epson", PrinterType.TICKET);
                PreferenceManager.setCashDrawer(true);
                PreferenceManager.setCameraBarcodeScanner(false);
                PreferenceManager.setMposBarcodeScanner(true);
                PreferenceManager.setEmdkBarcodeScanner(false);


            } else {

                PreferenceManager.setPrinterModel("Zebra", PrinterType.RECEIPT);
                PreferenceManager.setPrinterModel("Zebra", PrinterType.TICKET);
                PreferenceManager.setCashDrawer(false);
                PreferenceManager.setMposBarcodeScanner(false);
                Log.d(TAG, "initializeSettings: " + Utils.isEMDKAvailable());
                if (Utils.isEMDKAvailable()) {
                    PreferenceManager.setEmdkBarcodeScanner(true);
                    PreferenceManager.setCameraBarcodeScanner(false);

                } else {
                    PreferenceManager.setCameraBarcodeScanner(true);
                    PreferenceManager.setEmdkBarcodeScanner(false);
                }

            }
        }

    }

    public void startBackGroundSync(){
        // The period is given to syncPeriodic in seconds, and the flex value of 0 asks for no flex
        // window.
        final long SYNC_FREQUENCY = 30;  // in seconds

        // Ties the periodic sync to the account from Utils.createAccount and the given content
        // authority; the sync adapter registered for that authority does the work.
        SyncRequest request = new SyncRequest.Builder()
                .syncPeriodic(SYNC_FREQUENCY, 0)
                .setSyncAdapter(Utils.createAccount(true), "com.valvator.androidmpos.database.Provider")
                .setExtras(new Bundle())
                .build();
        ContentResolver.requestSync(request);

    }


    @Override
    protected void onDestroy() {
        // Dismissed before destruction so a dialog shown by logOutPressed doesn't outlive its
        // window.
        ProgressDialogs.getInstance().dissmiss();
        super.onDestroy();
    }
}
