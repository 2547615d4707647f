/*
 * Implements TransactionCompleteUseCase around a TransactionOrchestrator, with a native invoke
 * that takes a Continuation. The constructor passes the orchestrator to one native method.
 */
package com.adyen.ipp.common;

import com.adyen.ipp.api.internal.payment.TransactionOrchestrator;
import com.adyen.ipp.api.internal.payment.usecase.TransactionCompleteUseCase;

import ipp_pc.Loader;

import kotlin.coroutines.Continuation;

public final class TransactionCompleteUseCaseImpl implements TransactionCompleteUseCase {
    public TransactionOrchestrator orchestrator;

    static {
        Loader.l(477295779);
    }

    private static native Object[] $ipp_pc$Bf7f9543c(TransactionOrchestrator orchestrator);

    private static native void $ipp_pc$Ef7f9543c(Object target, Object state);

    public TransactionCompleteUseCaseImpl(TransactionOrchestrator orchestrator) {
        // This call must finish first, because its Object[] result goes together with this to the
        // second native call.
        Object[] jniResult = $ipp_pc$Bf7f9543c(orchestrator);
        $ipp_pc$Ef7f9543c(this, jniResult);
    }

    @Override
    public final native Object invoke_Zyo9ksc(Continuation continuation);
}
