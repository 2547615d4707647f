package com.valvator.androidmpos.payment.selnebex.standin;

/**
 * Reply of UpdateOfflineRecords: the transaction ids the server took (success) and those it
 * refused (failure), each a comma-separated list as syncOfflinePaymentData sent them.
 */
public class StandInSyncResponse {

    public String success = "";
    public String failure = "";
}
