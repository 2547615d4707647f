/*
 * A no-argument callback that calls a selection handler held in a Compose State. It passes that
 * handler the SelectableItem fixed at construction and returns Unit.
 */
package com.adyen.ipp.common;

import androidx.compose.runtime.State;

import com.adyen.ipp.api.internal.ui.screens.SelectableItem;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class SelectionItemClickAction implements Function0 {
    public final SelectableItem item;
    public final State state;

    public SelectionItemClickAction(SelectableItem item, State state) {
        this.item = item;
        this.state = state;
    }

    /**
     * The state is read when the callback is invoked, not when it is built, so the current handler
     * is called. A value that is not a Function1 throws ClassCastException.
     */
    @Override
    public final Object invoke() {
        ((Function1) state.getValue()).invoke(item);
        return Unit.INSTANCE;
    }
}
