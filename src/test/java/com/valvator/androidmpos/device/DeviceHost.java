/*
 * Stands in for the app's main screen in Robolectric tests. On create it attaches itself to the
 * DeviceManager singleton as its view, then starts the manager for the receipt printer, and it
 * forwards resume and pause. Of the view callbacks, only getTheContext does work, returning this
 * activity; cashReport returns an empty string.
 */
package com.valvator.androidmpos.device;

import android.content.Context;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.valvator.androidmpos.printing.PrinterType;

/**
 * A screen that hosts the DeviceManager the way MainActivity does: attachView, then
 * onCreate(RECEIPT) and the lifecycle calls.
 */
public class DeviceHost extends AppCompatActivity implements ActivityView {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DeviceManager.getInstance().attachView(this);
        DeviceManager.getInstance().onCreate(PrinterType.RECEIPT);
    }

    @Override
    protected void onResume() {
        super.onResume();
        DeviceManager.getInstance().onResume();
    }

    @Override
    protected void onPause() {
        // The manager pauses before the activity's own onPause, the mirror of onResume, where it
        // resumes after super.
        DeviceManager.getInstance().onPause();
        super.onPause();
    }

    @Override
    public Context getTheContext() {
        return this;
    }

    @Override
    public void finishTransaction() {
    }

    @Override
    public void logoutFromPage() {
    }

    @Override
    public void clearCashReport() {
    }

    @Override
    public String cashReport() {
        return "";
    }
}
