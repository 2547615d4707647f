/*
 * Sends TapToPayUserAction.OnFocusLost to the view model's a whenever a collected ScreenFocusState
 * reports no focus; gaining focus sends nothing.
 */
package com.adyen.ipp.taptopay;

import com.adyen.ipp.api.internal.ui.ScreenFocusState;
import com.adyen.ipp.t2p.mvi.TapToPayUserAction;
import com.adyen.ipp.t2p.ui.TapToPayViewModel;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.FlowCollector;

public final class FocusLossCollector<T> implements FlowCollector {
    public final TapToPayViewModel viewModel;

    public FocusLossCollector(TapToPayViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final Object emit(Object value, Continuation continuation) {
        // A value other than ScreenFocusState throws ClassCastException, and a null value throws
        // NullPointerException at getHasFocus.
        TapToPayUserAction.OnFocusLost action = !((ScreenFocusState) value).getHasFocus() ? TapToPayUserAction.OnFocusLost.INSTANCE : null;
        if (action != null) {
            viewModel.a(action);
        }
        // Returns Unit without suspending.
        return Unit.INSTANCE;
    }
}
