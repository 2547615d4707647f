package com.fenrozo.epx.scanning.internal;

import android.content.Intent;

import com.fenrozo.epx.scanning.api.ScanStatus;

/**
 * A scan status read from the intent that the driver sends: action BARCODE_SCANNED with the
 * barcode under "data", or SCAN_FAILED.
 */
public class ScanStatusImpl implements ScanStatus {
    static final String ACTION_BARCODE_SCANNED = "com.fenrozo.epx.scanning.intent.action.BARCODE_SCANNED";

    private final Intent intent;

    public ScanStatusImpl(Intent intent) {
        this.intent = intent;
    }

    @Override
    public boolean isSuccess() {
        return intent != null && ACTION_BARCODE_SCANNED.equals(intent.getAction());
    }

    @Override
    public String getData() {
        return intent == null ? null : intent.getStringExtra("data");
    }

    @Override
    public String toString() {
        return (isSuccess() ? "scanned " : "failed ") + getData();
    }
}
