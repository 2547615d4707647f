/*
 * Accepts a raw refund request only if it parses into a NexoRequestWrapper that carries a reversal
 * request and no payment request; any other input throws.
 */
package com.adyen.ipp.common;

import com.adyen.ipp.api.exception.InvalidNexoRequestTypeException;
import com.adyen.ipp.api.exception.MalformedTransactionRequestException;
import com.adyen.ipp.api.internal.payment.model.NexoRequestWrapper;

import kotlinx.serialization.SerializationException;

public abstract class RefundRequestValidatorKt {

    public static final void validateRefundRequest(String refundRequest) throws InvalidNexoRequestTypeException, MalformedTransactionRequestException {
        NexoRequestWrapper nexoRequestWrapper;
        try {
            nexoRequestWrapper = NexoRequestWrapper.Companion.create(refundRequest);
        } catch (SerializationException e) {
            Error it = new Error(e);
            throw new MalformedTransactionRequestException(it);
        }

        // The reversal check runs first, so a request with neither part throws
        // IllegalArgumentException, while one with both parts passes here and fails the payment
        // check.
        if (nexoRequestWrapper.getSaleToPOIRequest().getReversalRequest() == null) {
            throw new IllegalArgumentException("Required value was null.");
        } else if (nexoRequestWrapper.getSaleToPOIRequest().getPaymentRequest() != null) {
            throw new InvalidNexoRequestTypeException("Nexo Request should not contain a payment request for a Refund transaction");
        }
    }
}
