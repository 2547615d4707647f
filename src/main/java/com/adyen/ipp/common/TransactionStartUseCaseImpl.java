/*
 * Implements TransactionStartUseCase over a TransactionOrchestrator. The suspending start call
 * takes a correlation number and a PaymentInterface and is a native method.
 */
package com.adyen.ipp.common;

import com.adyen.ipp.api.internal.payment.TransactionOrchestrator;
import com.adyen.ipp.api.internal.payment.model.PaymentInterface;
import com.adyen.ipp.api.internal.payment.usecase.TransactionStartUseCase;

import ipp_pc.Loader;

import kotlin.coroutines.Continuation;

public final class TransactionStartUseCaseImpl implements TransactionStartUseCase {
    public TransactionOrchestrator orchestrator;

    static {
        Loader.l(2045817603);
    }

    private static native Object[] $ipp_pc$Bfd25f59a(TransactionOrchestrator orchestrator);

    private static native void $ipp_pc$Efd25f59a(Object inst, Object fields);

    public TransactionStartUseCaseImpl(TransactionOrchestrator orchestrator) {
        super();
        // The orchestrator reaches the instance only through two native helpers, called in order:
        // the first receives it and returns an array, which the second receives along with this.
        // No Java assignment sets the orchestrator field.
        Object[] fields = $ipp_pc$Bfd25f59a(orchestrator);
        $ipp_pc$Efd25f59a(this, fields);
    }

    @Override
    public final native Object invoke_ta8aW1Q(String correlationNumber, PaymentInterface paymentInterface,
                                              Continuation continuation);
}
