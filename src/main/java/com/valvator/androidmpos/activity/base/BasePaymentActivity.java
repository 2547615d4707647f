/*
 * Base for payment screens. On creation it reads from the database settings whether
 * store-and-forward is enabled. It implements the payment service helper's callbacks as empty
 * methods, so subclasses override only the responses they handle and any other response is
 * dropped.
 */
package com.valvator.androidmpos.activity.base;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.valvator.androidmpos.UnitermServiceHelper;
import com.valvator.androidmpos.database.DBManager;

import java.util.HashMap;

public class BasePaymentActivity extends BaseActivity implements UnitermServiceHelper.UnitermServiceHelperCallbacks {

    private boolean isStoreAndFwdEnabled;

    public boolean isStoreAndFwdEnabled() {
        return isStoreAndFwdEnabled;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only the exact string "1" enables it; a missing setting (null) or any other value leaves
        // it false. The flag is read once here, so a settings change made while the activity runs
        // is seen only after it is recreated.
        isStoreAndFwdEnabled = "1".equals(DBManager.getInstance().getSettingsValue("StoreAndFwdEnabled"));
    }

    /**
     * Default no-op handler, like every response method below. A subclass that needs a response
     * overrides the matching method.
     */
    @Override
    public void DeviceloadResponse(HashMap<String, String> responseMap) {

    }

    @Override
    public void DevicetypesResponse(String deviceTypes) {

    }

    @Override
    public void PassthroughResponse(HashMap<String, String> responseMap) {

    }

    @Override
    public void BluetoothlistResponse(String blueToothList) {

    }

    @Override
    public void TxnrequestResponse(HashMap<String, String> responseMap) {

    }

    @Override
    public void TxnstartResponse(HashMap<String, String> responseMap) {

    }

    @Override
    public void TxnfinishResponse(HashMap<String, String> responseMap) {

    }

    @Override
    public void TxnrequestStatusResponse(HashMap<String, String> responseMap) {

    }

    @Override
    public void VersionResponse(HashMap<String, String> responseMap) {

    }

    @Override
    public void DeviceStatusResponse(HashMap<String, String> responseMap) {

    }

    @Override
    public void ModifyConfigResponse(HashMap<String, String> responseMap) {

    }

    @Override
    public void TxnrequestCancelResponse(HashMap<String, String> responseMap) {

    }

    @Override
    public void TransactionStatusResponse(HashMap<String, String> responseMap) {

    }

    @Override
    public void StandInTxnListResponse(String standInList) {

    }

    @Override
    public void StandInTxnAuthResponse(HashMap<String, String> responseStringMap) {

    }

    @Override
    public void StandInTxnSyncResponse() {


    }

    @Override
    public void RawKVS(HashMap<String, String> rawKVS) {

    }
}
