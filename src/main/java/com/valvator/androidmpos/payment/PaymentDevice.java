package com.valvator.androidmpos.payment;

import com.valvator.androidmpos.model.defaults.PaymentDeviceList;
import com.valvator.androidmpos.payment.adyen.model.terminal.DeviceInfo;

import java.util.List;

/**
 * This is the master interface to be implemented by all the payment SDK's
 */

public interface PaymentDevice {

    void init();

    void getAuthNumber(String totalAmount);

    /**
     * If we have transaction pending state in DB we need to
     * show the failed transaction page, this method handles the second part.
     */
    void voidFailedTransactions(String mTxnId);

    void getStoreAndFwdTxns();

    void syncStoreAndFwd();

    void updateConfig(int operationType);

    void onResume();

    /**
     * Optional hooks do nothing by default, so a device only overrides what it supports.
     */
    default void refresh() {
    }

    /**
     * @return the list of payment devices
     */
    default List<DeviceInfo> getDeviceList() {
        // Null means this device offers no device list.
        return null;
    }

    /**
     * Cancel the last transaction that did not get
     * completed in the pos.
     */
    void cancelTransaction();

    /**
     * To call the payment flow for Settlement/Sale/Refund
     */
    void createTransaction(PaymentRequest paymentRequest);

    default void checkDeviceStatus() {
    }

    void connectPaymentDevice();

    /**
     * @return the payment device list
     */
    PaymentDeviceList getPaymentDeviceList();

    default void getCardData() {
    }

    default void checkTxnStatus() {
    }

    /**
     * Does nothing by default. paymentDeviceCount is only used by devices that scan.
     */
    default void startScan(int paymentDeviceCount) {
    }

    default void onPause() {
    }

    /**
     * Handles we need to show the swipe/insert/tap option to the user on the payment page
     *
     * @return return true if we want DAL/wallet NFC to start
     */
    default boolean supportsWalletNfc() {
        // False by default, so wallet NFC is offered only when a device opts in.
        return false;
    }

    default void shutdown() {
    }
}
