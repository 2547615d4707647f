/*
 * Loads merchant accounts from a JSON preference entry, caches them by id, builds one payment
 * device per account, and holds the balance-account settings currently in use, with defaults read
 * from database settings. getMcAccountMap parses the JSON on first use, and the account lookups
 * read through it. init(Context) builds the device map from those accounts, while init() loads the
 * defaults that setBalanceAccounts falls back to, so init() must run first or the fallback values
 * stay null and 0. reset clears both caches and lets the next getInstance build a new manager.
 */
package com.valvator.androidmpos.payment.mcaccount;

import android.content.Context;

import com.google.gson.reflect.TypeToken;
import com.valvator.androidmpos.MposApp;
import com.valvator.androidmpos.database.DBManager;
import com.valvator.androidmpos.payment.PaymentDevice;
import com.valvator.androidmpos.payment.adyen.AdyenPayment;
import com.valvator.androidmpos.payment.selnebex.SelnebexDevice;
import com.valvator.androidmpos.util.Constants;
import com.valvator.androidmpos.util.Utils;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class MerchAccManager {

    /**
     * Guards the double-checked creation in getInstance; volatile so a true value is seen by other
     * threads only after instance is set, and reset sets it back to false.
     */
    private static volatile boolean flag = false;
    private static MerchAccManager instance = null;

    private String balanceAccountId, feeBalanceAccountId;

    private double feePercenatge;

    private int accountId;

    private String defaultBalanceAccountId, defaultFeeBalanceAccountId;

    private double defaultFeePercenatge;

    /**
     * Stays null until a non-empty preference value is parsed, so with no stored accounts the
     * preference is read again on every call.
     */
    private HashMap<Integer, MerchantAccount> accountMap;

    /**
     * Keyed by account id, or by 0 alone when there are no accounts and the database setting picks
     * the device.
     */
    private HashMap<Integer, PaymentDevice> deviceMap;

    /**
     * Static, so these lists are shared by every instance and survive reset.
     */
    private static String merchantIds, storeIds;

    private MerchAccManager() {}

    public static MerchAccManager getInstance() {
        if (!flag) {
            synchronized (MerchAccManager.class) {
                if (!flag) {
                    instance = new MerchAccManager();
                    flag = true;
                }
            }
        }
        return instance;
    }

    /**
     * Only clears the caches and the flag; the balance fields stay, and holders of this object
     * keep using it while the next getInstance returns a new one.
     */
    public void reset(){
        flag = false;
        accountMap = null;
        deviceMap = null;
    }

    public HashMap<Integer, MerchantAccount> getMcAccountMap() {
        if(accountMap == null) {
            String userData = Utils.getPrefData("merchant_accounts");
            Type merchAccntMapType = new TypeToken<HashMap<Integer, MerchantAccount>>(){}.getType();
            // An empty preference leaves accountMap null, and callers then get an empty list or a
            // null account.
            if(!userData.isEmpty()) {
                accountMap = MposApp.getGson().fromJson(userData, merchAccntMapType);
            }
        }
        return accountMap;
    }

    /**
     * Never returns null; the order follows the HashMap, not the account ids.
     */
    public List<MerchantAccount> getMerchantAccounts() {
        List<MerchantAccount> accountList = null;
        HashMap<Integer, MerchantAccount> accountMap = getMcAccountMap();
        if(accountMap != null) {
            accountList = new ArrayList<>(accountMap.values());
        }
        return (accountList != null) ? accountList : new ArrayList<>();
    }

    public MerchantAccount getMerchantAccountById(int id) {
        HashMap<Integer, MerchantAccount> accountMap = getMcAccountMap();
        return (accountMap != null) ? accountMap.get(id) : null;
    }

    public void init(Context ctx) {
        List<MerchantAccount> accounts = getMerchantAccounts();

        deviceMap = new HashMap<>();

        if(accounts != null && !accounts.isEmpty()) {

            for (MerchantAccount account : accounts) {
                // The device map key is the account id.
                int deviceId = account.getId();
                // A null paymentDevice on an account throws here, since getPaymentDevice switches
                // on it.
                PaymentDevice pd = getPaymentDevice(ctx, account.getPaymentDevice());
                deviceMap.put(deviceId, pd);
            }
        }
        else {
            //Use default settings
            DBManager db = DBManager.getInstance();
            String deviceName = db.getSettingsValue("MPOSPaymentDevice");
            // With no accounts, one device built from the "MPOSPaymentDevice" setting is stored
            // under key 0.
            deviceMap.put(0, getPaymentDevice(ctx, deviceName));
        }
    }

    /**
     * Builds comma-terminated lists, so stores "S1" and "S2" give "S1,S2,"; with no accounts both
     * lists become empty strings, and they are written to the static fields through this.
     */
    public void init_bkp() {
        List<MerchantAccount> accounts = getMerchantAccounts();

        StringBuilder storeIds = new StringBuilder();
        StringBuilder merchantIds = new StringBuilder();

        if(accounts != null && !accounts.isEmpty()) {

            for (MerchantAccount account : accounts) {
                storeIds.append(account.getStoreId()).append(",");
                merchantIds.append(account.getMerchantId()).append(",");
            }
        }

        this.storeIds = storeIds.toString();
        this.merchantIds = merchantIds.toString();
    }

    public void init() {
        //Use default settings
        DBManager db = DBManager.getInstance();
        defaultBalanceAccountId = db.getSettingsValue(Constants.ADYEN_BALANCE_ACCOUNT_ID);
        defaultFeeBalanceAccountId =  db.getSettingsValue(Constants.ADYEN_FEE_BALANCE_ACCOUNT_ID);
        defaultFeePercenatge = Utils.tryParseDouble(db.getSettingsValue(Constants.ADYEN_FEE_PERCENTAGE));
    }

    /**
     * A switch on a null String throws NullPointerException. Any name other than "ADYEN" gets a
     * SelnebexDevice.
     */
    private PaymentDevice getPaymentDevice(Context ctx, String pDevice) {

        // The match is case-sensitive, so "adyen" gets a SelnebexDevice.
        switch (pDevice) {
            case "ADYEN":
                return new AdyenPayment(ctx);

            default:
               return new SelnebexDevice(ctx);
        }
    }

    /**
     * Returns the comma list built by init_bkp, or null if it has not run.
     */
    public String getMerchantId() {
        return merchantIds;
    }

    public String getStoreIds() {
        return storeIds;
    }

    public int getAccountId() {
        return accountId;
    }

    public double getFeePercenatge() {
        return feePercenatge;
    }

    public String getFeeBalanceAccountId() {
        return feeBalanceAccountId;
    }

    public String getBalanceAccountId() {
        return balanceAccountId;
    }

    /**
     * An id with no matching account, including any id when none are stored, copies the defaults
     * from init() and sets accountId to 0, the same key the default device uses in deviceMap.
     */
    public void setBalanceAccounts(int accountId) {

        MerchantAccount account = getMerchantAccountById(accountId);

        if(account!= null) {
            this.balanceAccountId = account.getBalanceAccountId();
            this.feeBalanceAccountId = account.getFeeBalanceAccountId();
            this.feePercenatge = Utils.tryParseDouble(account.getFeePercent());
            this.accountId = account.getId();
        }
        else {
            this.balanceAccountId = defaultBalanceAccountId;
            this.feeBalanceAccountId = defaultFeeBalanceAccountId;
            this.feePercenatge = defaultFeePercenatge;
            this.accountId = 0;
        }

    }
}
