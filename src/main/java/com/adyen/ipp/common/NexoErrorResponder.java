/*
 * Generates error responses, wrapped in NexoResponseWrapper, for locally failed payment, reversal
 * and diagnosis requests under the ErrorResponseGenerator contract. Every method is native,
 * including the two a helpers. One helper builds a full wrapper from a request wrapper, a message
 * category, identifiers, a timestamp and a correlation prefix. The other builds a single payment
 * Response from an error condition and identifiers. The constructor hands the logger and encoder
 * to native code, which returns a state array that a second native call applies to the new
 * instance.
 */
package com.adyen.ipp.common;

import com.adyen.ipp.api.diagnosis.DiagnosisRequest;
import com.adyen.ipp.api.internal.payment.error.ErrorCondition;
import com.adyen.ipp.api.internal.payment.error.ErrorResponseGenerator;
import com.adyen.ipp.api.internal.payment.model.MessageCategory;
import com.adyen.ipp.api.internal.payment.model.NexoPaymentResponse;
import com.adyen.ipp.api.internal.payment.model.NexoRequestWrapper;
import com.adyen.ipp.api.internal.payment.model.NexoResponseWrapper;
import com.adyen.ipp.api.payment.TransactionRequest;
import com.adyen.ipp.api.payment.TransactionReversalRequest;
import com.adyen.ipp.core.logging.api.Logger;

import ipp_pc.Loader;

import java.time.Instant;

public final class NexoErrorResponder implements ErrorResponseGenerator {
    /**
     * No Java line assigns logger or encoder; their values come from the constructor's native
     * state step.
     */
    public Logger logger;
    public MessageEncoder encoder;

    @Override
    public final native NexoResponseWrapper generateLocalPaymentNexoError(ErrorCondition errorType, TransactionRequest transactionRequest, String saleTransactionID, String service, Instant timestamp, String requestUid);

    @Override
    public final native NexoResponseWrapper generateLocalReversalNexoError(ErrorCondition errorType, TransactionReversalRequest transactionRequest, String saleTransactionID, String service, Instant timestamp, String requestUid);

    @Override
    public final native NexoResponseWrapper generateLocalDiagnosisNexoError(ErrorCondition errorType, DiagnosisRequest diagnosisRequest, boolean isSyncRequest);

    public final native NexoResponseWrapper a(ErrorCondition errorType, NexoRequestWrapper nexoRequest, MessageCategory messageCategory, String saleTransactionID, String serviceID, Instant timestamp, String requestUid, String correlationPrefix);

    public final native NexoPaymentResponse.Response a(ErrorCondition errorType, String requestUid, String saleTransactionID, String errorID);

    private static native Object[] $ipp_pc$B0b8c0768(Logger logger, MessageEncoder encoder);

    private static native void $ipp_pc$E0b8c0768(Object instance, Object state);

    // The field state is built and assigned by native code.
    public NexoErrorResponder(Logger logger, MessageEncoder encoder) {
        Object[] state = $ipp_pc$B0b8c0768(logger, encoder);
        $ipp_pc$E0b8c0768(this, state);
    }

    static {
        // Class initialization runs before any constructor, so the native methods are linked
        // before the first instance exists.
        Loader.l(2112149158);
    }
}
