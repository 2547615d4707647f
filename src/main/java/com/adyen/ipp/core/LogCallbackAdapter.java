/*
 * Bridges a state machine's logger to a plain callback. Each log request builds its message
 * eagerly by invoking the supplier, hands the text to the callback, and completes without
 * suspending.
 */
package com.adyen.ipp.core;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import ru.nsk.kstatemachine.statemachine.StateMachine;

public final class LogCallbackAdapter implements StateMachine.Logger {
    public final Function1 callback;

    public LogCallbackAdapter(Function1 callback) {
        this.callback = callback;
    }

    @Override
    public final Object log(Function0 msg, Continuation continuation) {
        callback.invoke(msg.invoke());
        return Unit.INSTANCE;
    }
}
