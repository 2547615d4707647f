/*
 * TransactionCallbackUseCase implementation that holds a TransactionOrchestrator. Its single
 * operation, invoke_T3BZVFY, is native.
 */
package com.adyen.ipp.common;

import com.adyen.ipp.api.internal.payment.TransactionOrchestrator;
import com.adyen.ipp.api.internal.payment.model.TransactionCallback;
import com.adyen.ipp.api.internal.payment.usecase.TransactionCallbackUseCase;

import ipp_pc.Loader;

import kotlin.coroutines.Continuation;

public final class TransactionCallbackUseCaseImpl implements TransactionCallbackUseCase {
    public TransactionOrchestrator orchestrator;

    static {
        Loader.l(-297714106);
    }

    private static native Object[] $ipp_pc$Bf48fa2fe(TransactionOrchestrator orchestrator);

    private static native void $ipp_pc$Ef48fa2fe(Object thiz, Object properties);

    /**
     * The orchestrator goes to $ipp_pc$Bf48fa2fe, and the returned array goes with this to
     * $ipp_pc$Ef48fa2fe.
     */
    public TransactionCallbackUseCaseImpl(TransactionOrchestrator orchestrator) {
        Object[] fields = $ipp_pc$Bf48fa2fe(orchestrator);
        $ipp_pc$Ef48fa2fe(this, fields);
    }

    /**
     * The Continuation parameter and Object return follow the Kotlin suspend calling convention.
     * The result may therefore be the suspension marker rather than a value.
     */
    @Override
    public final native Object invoke_T3BZVFY(TransactionCallback transactionCallback, Continuation continuation);
}
