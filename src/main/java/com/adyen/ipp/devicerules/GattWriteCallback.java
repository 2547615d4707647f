/*
 * Writes one unsigned byte to a single BLE characteristic and records the result in a caller-owned
 * AtomicInteger. Connecting triggers service discovery. Discovery looks up the service and
 * characteristic from their UUID strings and writes the value. The write callback then stores 1 on
 * GATT_SUCCESS and 0 otherwise.
 */
package com.adyen.ipp.devicerules;

import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothProfile;

import java.util.UUID;
import java.util.concurrent.atomic.AtomicInteger;

public final class GattWriteCallback extends BluetoothGattCallback {
  public final AtomicInteger writeStatus;
  public final String serviceUuid;
  public final String characteristicUuid;
  /**
   * Written as FORMAT_UINT8 at offset 0, so it is meant to fit one unsigned byte (0–255).
   */
  public final int value;

  public GattWriteCallback(
      AtomicInteger writeStatus, String serviceUuid, String characteristicUuid, int value) {
    this.writeStatus = writeStatus;
    this.serviceUuid = serviceUuid;
    this.characteristicUuid = characteristicUuid;
    this.value = value;
  }

  @Override
  public final void onCharacteristicWrite(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
    this.writeStatus.set(BluetoothGatt.GATT_SUCCESS == status? 1 : 0);
  }

  @Override
  public final void onConnectionStateChange(BluetoothGatt gatt, int status, int newState) {
    super.onConnectionStateChange(gatt, status, newState);
    // Only a transition to connected starts discovery; a disconnect leaves writeStatus untouched.
    if(BluetoothProfile.STATE_CONNECTED == newState) {
      gatt.discoverServices();
    }
  }

  @Override
  public final void onServicesDiscovered(BluetoothGatt gatt, int status) {
    super.onServicesDiscovered(gatt, status);
    try {
      // A missing service makes getService return null, and a malformed UUID string throws. Either
      // failure lands in the catch and sets 0.
      BluetoothGattCharacteristic characteristic = gatt.getService(UUID.fromString(this.serviceUuid)).getCharacteristic(UUID.fromString(this.characteristicUuid));
      characteristic.setValue(this.value, BluetoothGattCharacteristic.FORMAT_UINT8,0);
      gatt.writeCharacteristic(characteristic);
    } catch (Exception e) {
      this.writeStatus.set(0);
    }
  }
}
