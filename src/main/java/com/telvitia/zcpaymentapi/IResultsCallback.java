package com.telvitia.zcpaymentapi;

import com.telvitia.snap.responsebase.DataResponseBase;
import com.telvitia.snap.responsebase.ResponseBase;

/**
 * Completion callbacks: one for initialization and one for request processing, whose data is a
 * PayResultsBase.
 */
public interface IResultsCallback {

    /**
     * Called when requested initialization completes.
     *
     * @param result The results of initialization, and potential initialization errors.
     */
    public void onInitComplete(ResponseBase result);

    /**
     * Called when the processing of a request completes and its results
     * are available.
     *
     * @param result The results of the request, and potential errors.
     */
    public void onResultsComplete(DataResponseBase<PayResultsBase> result);

}
