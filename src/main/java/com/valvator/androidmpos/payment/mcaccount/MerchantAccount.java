/*
 * Holds one merchant account as Gson reads it from the stored JSON, with each field bound by
 * @SerializedName to the key of the same name. MerchAccManager keeps these records by id, picks a
 * payment device from paymentDevice, copies balanceAccountId, feeBalanceAccountId and the parsed
 * feePercent when an account is selected, and joins storeId and merchantId into comma lists.
 * Numeric-looking values such as the timeouts and feePercent are kept as strings and parsed by
 * their readers.
 */
package com.valvator.androidmpos.payment.mcaccount;

import com.google.gson.annotations.SerializedName;

public class MerchantAccount {

    /**
     * Used as the map key by MerchAccManager, which also uses 0 for the default device and default
     * balance settings when no account matches.
     */
    @SerializedName("id")
    private int id;
    @SerializedName("accountName")
    private String accountName;
    @SerializedName("userName")
    private String userName;
    @SerializedName("password")
    private String password;
    /**
     * Joined with the other accounts' values into a comma-terminated list by
     * MerchAccManager.init_bkp.
     */
    @SerializedName("merchantId")
    private String merchantId;
    /**
     * "ADYEN" selects an AdyenPayment device and any other value a SelnebexDevice. A null value
     * throws in MerchAccManager.getPaymentDevice.
     */
    @SerializedName("paymentDevice")
    private String paymentDevice;
    @SerializedName("deviceUrl")
    private String deviceUrl;
    @SerializedName("deviceManagementURL")
    private String deviceManagementURL;
    /**
     * Kept as text; any number in it is parsed by the code that reads it.
     */
    @SerializedName("cardWaitTimeout")
    private String cardWaitTimeout;
    @SerializedName("transactionTimeout")
    private String transactionTimeout;
    @SerializedName("apiKey")
    private String apiKey;
    @SerializedName("paymentErrorCodes")
    private String paymentErrorCodes;
    /**
     * Only readable here, like balanceAccountId and currency, so its value comes from the JSON
     * alone; init_bkp appends it with a trailing comma.
     */
    @SerializedName("storeId")
    private String storeId;
    /**
     * Copied into MerchAccManager's current settings by setBalanceAccounts when this account is
     * chosen.
     */
    @SerializedName("balanceAccountId")
    private String balanceAccountId;
    @SerializedName("currency")
    private String currency;
    @SerializedName("feeBalanceAccountId")
    private String feeBalanceAccountId;
    /**
     * Parsed to a double with Utils.tryParseDouble when the account is selected.
     */
    @SerializedName("feePercent")
    private String feePercent;

    public String getAccountName() {
        return accountName;
    }

    public void setAccountName(String accountName) {
        this.accountName = accountName;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getMerchantId() {
        return merchantId;
    }

    public void setMerchantId(String merchantId) {
        this.merchantId = merchantId;
    }

    public String getPaymentDevice() {
        return paymentDevice;
    }

    public void setPaymentDevice(String paymentDevice) {
        this.paymentDevice = paymentDevice;
    }

    public String getDeviceUrl() {
        return deviceUrl;
    }

    public void setDeviceUrl(String deviceUrl) {
        this.deviceUrl = deviceUrl;
    }

    public String getDeviceManagementURL() {
        return deviceManagementURL;
    }

    public void setDeviceManagementURL(String deviceMgtUrl) {
        this.deviceManagementURL = deviceMgtUrl;
    }

    public String getCardWaitTimeout() {
        return cardWaitTimeout;
    }

    public void setCardWaitTimeout(String cardWaitTimeout) {
        this.cardWaitTimeout = cardWaitTimeout;
    }

    public String getTransactionTimeout() {
        return transactionTimeout;
    }

    public void setTransactionTimeout(String transactionTimeout) {
        this.transactionTimeout = transactionTimeout;
    }

    public String getApiKey() {
        return apiKey;
    }

    public void setApiKey(String apiKey) {
        this.apiKey = apiKey;
    }

    public String getPaymentErrorCodes() {
        return paymentErrorCodes;
    }

    public void setPaymentErrorCodes(String paymentErrorCodes) {
        this.paymentErrorCodes = paymentErrorCodes;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getStoreId() {
        return storeId;
    }

    public String getBalanceAccountId() {
        return balanceAccountId;
    }

    public String getCurrency() {
        return currency;
    }

    public String getFeeBalanceAccountId() {
        return feeBalanceAccountId;
    }

    public void setFeeBalanceAccountId(String feeBalanceAccountId) {
        this.feeBalanceAccountId = feeBalanceAccountId;
    }

    public String getFeePercent() {
        return feePercent;
    }

    public void setFeePercent(String feePercent) {
        this.feePercent = feePercent;
    }
}
