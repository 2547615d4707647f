package com.adyen.ipp.taptopay;

import com.adyen.ipp.api.internal.payment.usecase.ErrorCallbackUseCase;
import com.adyen.ipp.core.api.android.resource.ResourceManager;
import com.adyen.ipp.core.api.machine.AdyenEvent;
import com.adyen.ipp.core.api.machine.DefaultAdyenState;
import com.adyen.ipp.core.logging.api.Logger;
import com.adyen.ipp.t2p.mvi.statemachine.TapToPayState;

import ipp_pttp.Loader;
import ipp_pttp.Value;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Job;

import ru.nsk.kstatemachine.state.ChildMode;

public final class TapToPayTransactionErrorState extends DefaultAdyenState<AdyenEvent> implements TapToPayState.TransactionErrorState {

    static {
        System.loadLibrary("ipp_pttp");
        Loader.l(1269816854);
    }

    public ResourceManager resourceManager;
    public ErrorCallbackUseCase errorCallbackUseCase;
    public Logger logger;

    private static native Object[] $ipp_pttp$Bc6b64d7d(ResourceManager resourceManager, ErrorCallbackUseCase errorCallbackUseCase, Logger logger);

    private static native void $ipp_pttp$Ec6b64d7d(Object instance, Object state);

    public TapToPayTransactionErrorState(ResourceManager resourceManager, ErrorCallbackUseCase errorCallbackUseCase, Logger logger) {
        // Native code supplies the state name, child mode and flags for the super constructor.
        this($ipp_pttp$Bc6b64d7d(resourceManager, errorCallbackUseCase, logger));
    }

    /**
     * Slot 2 must be the name, slot 0 the child mode, slot 1 a Value wrapping an int; a wrong type
     * throws ClassCastException. The int is the default-argument mask of DefaultAdyenState's
     * constructor: its 1 bit leaves the name to its default (null), its 2 bit the child mode
     * (EXCLUSIVE).
     */
    private TapToPayTransactionErrorState(Object[] state) {
        super((((Value) state[1]).i & 1) != 0 ? null : (String) state[2],
                (((Value) state[1]).i & 2) != 0 ? ChildMode.EXCLUSIVE : (ChildMode) state[0]);
        // Java code never assigns the three public fields; state is applied to this instance only
        // after super returns.
        $ipp_pttp$Ec6b64d7d(this, state);
    }

    @Override
    public final native Job onState(CoroutineScope scope, AdyenEvent event);
}
