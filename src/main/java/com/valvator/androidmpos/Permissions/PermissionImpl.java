/*
 * Checks Android runtime permissions one at a time and, when one is missing, asks the system for
 * it under a request code for its kind. The Context given to the constructor must be an Activity,
 * because requests and rationale checks cast it. The hosting activity forwards the system's answer
 * to onRequestPermissionsResult, which routes it by request code. On a grant it calls the
 * registered listener; on a denial the system will no longer prompt for, it shows a dialog leading
 * to the app's settings page. Listeners must be set before a result arrives for their code, as
 * they are called without null checks.
 */
package com.valvator.androidmpos.Permissions;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.valvator.androidmpos.R;
import com.valvator.androidmpos.util.Utils;

public class PermissionImpl implements Permission {

    private CameraResultListener cameraResultListener;
    private StorageResultListener storageResultListener;
    private PhoneStateResultListener phoneStateListener;
    private BluetoothResultListener bluetoothResultListener;
    private Context context;

    /**
     * Request codes are echoed back in onRequestPermissionsResult. Read and write storage share 7,
     * so a grant of either reports to the storage listener.
     */
    private static final int REQUEST_CAMERA_CODE = 8;
    private static final int REQUEST_STORAGE_CODE = 7;
    private static final int REQUEST_PHONE_CODE = 6;
    private static final int REQUEST_BLUETOOTH_CODE = 9;

    public PermissionImpl(Context context) {
        this.context = context;
    }

    @Override
    public void setCameraResultListener(CameraResultListener cameraResultListener) {
        this.cameraResultListener = cameraResultListener;
    }

    @Override
    public void setLocationListener(BluetoothResultListener locationResultListener) {
    }

    @Override
    public void setStorageResultListener(StorageResultListener storageResultListener) {
        this.storageResultListener = storageResultListener;
    }

    @Override
    public void setPhoneStateListener(PhoneStateResultListener phoneStateResultListener) {
        this.phoneStateListener = phoneStateResultListener;
    }

    @Override
    public void setBluetoothListener(BluetoothResultListener bluetoothResultListener) {
        this.bluetoothResultListener = bluetoothResultListener;
    }

    /**
     * Returns true only if the permission is already granted. Otherwise it starts an asynchronous
     * request and returns false at once, and the real outcome arrives later through
     * onRequestPermissionsResult with the given code.
     */
    private boolean checkPermission(String permission, int code) {
        if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
            if (ActivityCompat.shouldShowRequestPermissionRationale((Activity) context,
                    permission)) {
                ActivityCompat.requestPermissions((Activity) context,
                        new String[]{permission},
                        code);

            } else {
                ActivityCompat.requestPermissions((Activity) context,
                        new String[]{permission},
                        code);

            }
            return false;
        } else {
            return true;
        }
    }

    @Override
    public boolean checkCameraPermission() {
        return checkPermission(android.Manifest.permission.CAMERA, REQUEST_CAMERA_CODE);
    }

    @Override
    public boolean checkPhonePermission() {
        return checkPermission(Manifest.permission.READ_PHONE_STATE, REQUEST_PHONE_CODE);
    }

    @Override
    public boolean checkStorageWritePermission() {
        return checkPermission(android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
                REQUEST_STORAGE_CODE);
    }

    @Override
    public boolean checkStorageReadPermission() {
        return checkPermission(android.Manifest.permission.READ_EXTERNAL_STORAGE,
                REQUEST_STORAGE_CODE);
    }

    @Override
    public boolean checkBluetoothPermission() {
        // BLUETOOTH_CONNECT and BLUETOOTH_SCAN are runtime permissions only above Android 11 (R);
        // below that nothing is requested and the method reports true.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.R) {
            // The && short-circuits, so a missing CONNECT is requested and SCAN isn't checked in
            // this call. A caller sees true only once both are granted, which can take two calls.
            // Both share code 9, so the listener fires on a grant of either one.
            return (checkPermission(android.Manifest.permission.BLUETOOTH_CONNECT, REQUEST_BLUETOOTH_CODE) && checkPermission(Manifest.permission.BLUETOOTH_SCAN, REQUEST_BLUETOOTH_CODE));
        } else {
            return true;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Only the first entry of permissions and grantResults is read, matching the
        // single-permission requests. Listeners are told only about grants, never about denials.
        // An interrupted request delivers empty arrays and is ignored.
        if (permissions.length == 0 || grantResults.length == 0) {
            return;
        }
        // A code not listed here is ignored.
        switch (requestCode) {
            case REQUEST_CAMERA_CODE:
                if (checkPremissionGrant(grantResults)) {
                    cameraResultListener.isCameraEnabled(true);
                } else {
                    retryPermissionRequest(permissions[0], Utils.getString(R.string.allow_camera_msg));
                }
                break;
            case REQUEST_STORAGE_CODE:
                if (checkPremissionGrant(grantResults)) {
                    storageResultListener.isStorageEnabled(true);
                } else {
                    retryPermissionRequest(permissions[0], Utils.getString(R.string.allow_storage_msg));
                }
                break;
            case REQUEST_PHONE_CODE:
                if (checkPremissionGrant(grantResults)) {
                    phoneStateListener.phoneStateEnabled(true);
                } else {
                    retryPermissionRequest(permissions[0], Utils.getString(R.string.allow_phone_state_msg));
                }
                break;
            case REQUEST_BLUETOOTH_CODE:
                if (checkPremissionGrant(grantResults)) {
                    bluetoothResultListener.isBluetoothPermissionGranted(true);
                } else {
                    retryPermissionRequest(permissions[0], Utils.getString(R.string.allow_bluetooth_state_msg));
                }
        }
    }

    /**
     * Shows the settings dialog only when shouldShowRequestPermissionRationale is false after a
     * denial, as it is when the user chose not to be asked again. A plain first denial returns
     * true, and nothing is shown.
     */
    private void retryPermissionRequest(String permission, String message) {
        if (!ActivityCompat.shouldShowRequestPermissionRationale((Activity) context,
                permission)) {
            showAlert(message);
        }
    }

    /**
     * Only the first result is read; the length test keeps an empty array from throwing.
     */
    private boolean checkPremissionGrant(int[] grantResults) {
        return (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED);
    }

    private void showAlert(String msg) {
        // The dialog is not cancelable, so it closes only through Allow, which opens the settings
        // page, or Deny, which just dismisses it.
        AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.MaterialDialogTheme);
        builder.setTitle(Utils.getString(R.string.permission_denied))
                .setCancelable(false)
                .setMessage(msg)
                .setPositiveButton(Utils.getString(R.string.bold_allow),
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                dialogInterface.dismiss();
                                startAppInfoPage();
                            }
                        })
                .setNegativeButton(Utils.getString(R.string.bold_deny),
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                dialogInterface.dismiss();
                            }
                        });
        AlertDialog dialog = builder.create();
        // The dialog is built but not shown once the activity is finishing, since showing a dialog
        // on a closing window can fail.
        if (Utils.isActivityFinishing(context)) {
            return;
        }
        dialog.show();
    }

    // onPositive button click of Alert dialog
    private void startAppInfoPage() {
        Intent i = new Intent();
        i.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        // A package-scheme URI with this app's package name opens its own details page, where the
        // user can grant the permission by hand.
        i.setData(Uri.fromParts("package", context.getPackageName(), null));
        context.startActivity(i);
    }
}
