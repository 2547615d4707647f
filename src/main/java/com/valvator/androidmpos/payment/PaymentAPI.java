/*
 * Contract for a payment backend's startup, transaction-recovery checks, configuration and void
 * support.
 */
package com.valvator.androidmpos.payment;

import java.util.List;

public interface PaymentAPI {
    void init();

    void checkLastTransaction();

    void checkFailedTransactions();

    void updateConfig(int operation);

    List<String> getErrorCodes();

    boolean isVoidEnabled();
}
