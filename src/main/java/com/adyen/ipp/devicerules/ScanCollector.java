/*
 * Gathers the devices seen by a BLE scan into a caller-owned set. It also stores 1 or 0 in a
 * shared AtomicInteger for the latest match or for a lost match or failure.
 */
package com.adyen.ipp.devicerules;

import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanResult;
import android.bluetooth.le.ScanSettings;

import java.util.HashSet;
import java.util.concurrent.atomic.AtomicInteger;

public final class ScanCollector extends ScanCallback {
  public final HashSet devices;
  public final AtomicInteger result;

  public ScanCollector(HashSet devices, AtomicInteger result) {
    this.devices = devices;
    this.result = result;
  }

  @Override
  public final void onScanFailed(int errorCode) {
    super.onScanFailed(errorCode);
    this.result.set(0);
  }

  @Override
  public final void onScanResult(int callbackType, ScanResult scanResult) {
    super.onScanResult(callbackType, scanResult);
    this.devices.add(scanResult.getDevice());
    // A lost match sets 0, but the device stays in the set.
    this.result.set(ScanSettings.CALLBACK_TYPE_MATCH_LOST == callbackType? 0 :1);
  }
}
