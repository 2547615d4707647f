/*
 * Parses a nexo request string and accepts it only as a payment request without a reversal part,
 * reporting other shapes through distinct exceptions.
 */
package com.adyen.ipp.common;

import com.adyen.ipp.api.exception.InvalidNexoRequestTypeException;
import com.adyen.ipp.api.exception.MalformedTransactionRequestException;
import com.adyen.ipp.api.internal.payment.model.NexoRequestWrapper;

import kotlinx.serialization.SerializationException;

public abstract class NexoRequestValidator {
    public static final void validateRequest(String nexoRequest) throws InvalidNexoRequestTypeException, MalformedTransactionRequestException {
        try {
            NexoRequestWrapper nexoRequestWrapper = NexoRequestWrapper.Companion.create(nexoRequest);
            if(nexoRequestWrapper.getSaleToPOIRequest().getPaymentRequest() == null) {
                // This plain IllegalArgumentException is not a SerializationException, so the
                // catch below does not wrap it. A request holding only a reversal part therefore
                // fails here, before the reversal check runs.
                throw new IllegalArgumentException("Required value was null.");
            }
            if(nexoRequestWrapper.getSaleToPOIRequest().getReversalRequest() != null) {
                throw new InvalidNexoRequestTypeException("Nexo Request should not contain a reversal request for a Payment transaction");
            }
        }
        catch(SerializationException serializationException) {
            // Parse failures are wrapped first in java.lang.Error and then in
            // MalformedTransactionRequestException.
            throw new MalformedTransactionRequestException(new Error(serializationException));
        }
    }
}
