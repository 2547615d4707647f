package com.telvitia.zcpaymentapi;

import android.os.Bundle;

/**
 * Two calls: Init takes service settings in a Bundle, and Process takes one request that carries
 * its own type.
 */
public interface IZCPaymentAPI {

    /**
     * Initializes the payment service with the given settings.
     *
     * @param params The parameters used to initialize the service.
     */
    void Init(Bundle params);

    /**
     * Sends a request to the payment service for processing.
     *
     * @param request The request parameter object. Provides all the parameters for
     *                the requested action, including the request type.
     */
    void Process(IPayRequestBase request);
}//IZCPaymentAPI
