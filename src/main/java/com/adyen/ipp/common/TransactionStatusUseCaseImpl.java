/*
 * Implements TransactionStatusUseCase around a payment interface handler, a transaction state
 * handler and a logger, all kept in public mutable fields. The status request is handled by
 * invoke_T3BZVFY, which takes a TransactionStatusRequest with a Continuation and is native, like
 * the two methods named a. The constructor hands its three arguments to one native method and
 * passes the array it returns to a second one.
 */
package com.adyen.ipp.common;

import com.adyen.ipp.api.internal.payment.TransactionStateHandler;
import com.adyen.ipp.api.internal.payment.model.NexoTransactionStatusResponse;
import com.adyen.ipp.api.internal.payment.model.TransactionResult;
import com.adyen.ipp.api.internal.payment.usecase.TransactionStatusUseCase;
import com.adyen.ipp.api.payment.TransactionStatusRequest;
import com.adyen.ipp.core.logging.api.Logger;

import ipp_pc.Loader;

import kotlin.coroutines.Continuation;

import kotlinx.serialization.json.JsonElement;

public final class TransactionStatusUseCaseImpl
        implements TransactionStatusUseCase {
    public PaymentInterfaceHandler paymentInterface;
    public TransactionStateHandler stateHandler;
    public Logger logger;

    static {
        // Runs once when the class loads, before the constructor's native calls can be used.
        Loader.l(1697192745);
    }

    private static native Object[] $ipp_pc$Bb488e8a4(PaymentInterfaceHandler paymentInterface,
            TransactionStateHandler stateHandler, Logger logger);

    private static native void $ipp_pc$Eb488e8a4(Object target, Object values);

    // Field initialisation is done in native code
    public TransactionStatusUseCaseImpl(PaymentInterfaceHandler paymentInterfaceHandler, TransactionStateHandler transactionStateHandler, Logger logger) {
        Object[] values = $ipp_pc$Bb488e8a4(paymentInterfaceHandler, transactionStateHandler, logger);
        // The second native call takes the array that the first one returned, so the order of
        // these two lines matters.
        $ipp_pc$Eb488e8a4(this, values);
    }

    public static native NexoTransactionStatusResponse a(MarkerInterface requestData);

    public final native TransactionResult a(Boolean bool, JsonElement jsonElement);

    /**
     * Because it takes a Continuation, this is a Kotlin suspend function seen from Java, and it
     * may return COROUTINE_SUSPENDED instead of a result.
     */
    @Override // com.adyen.ipp.api.internal.payment.usecase.TransactionStatusUseCase
    public native Object invoke_T3BZVFY(
            TransactionStatusRequest transactionStatusRequest,
            Continuation continuation);
}
