/*
 * Declares a runtime-permission helper. Callers register a result listener per permission kind,
 * then call a check method that returns true when the permission is already granted. The
 * activity's permission results are forwarded to onRequestPermissionsResult, which reports back
 * through the matching listener. Each nested callback interface carries a single boolean outcome.
 */
package com.valvator.androidmpos.Permissions;

public interface Permission {
    void setCameraResultListener(CameraResultListener cameraResultListener);

    void setStorageResultListener(StorageResultListener storageResultListener);

    void setPhoneStateListener(PhoneStateResultListener phoneStateResultListener);

    void setBluetoothListener(BluetoothResultListener bluetoothResultListener);

    void setLocationListener(BluetoothResultListener locationResultListener);

    boolean checkCameraPermission();

    boolean checkPhonePermission();

    boolean checkStorageWritePermission();

    boolean checkStorageReadPermission();

    boolean checkBluetoothPermission();

    /**
     * Must be called from the hosting activity's own permission-result callback, since the check
     * methods only start a request and never wait for its answer.
     */
    void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults);

    public interface CameraResultListener {
        public void isCameraEnabled(boolean isCameraEnable);
    }

    public interface LocationResultListener {
        public void isLocationPermissionGranted(boolean isEnable);
    }

    public interface StorageResultListener {
        public void isStorageEnabled(boolean isStorageEnable);
    }

    public interface PhoneStateResultListener {
        public void phoneStateEnabled(boolean isStateEnable);
    }

    public interface BluetoothResultListener {
        public void isBluetoothPermissionGranted(boolean isEnabled);
    }

}
