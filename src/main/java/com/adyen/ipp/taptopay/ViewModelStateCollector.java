/*
 * Collects a Kotlin flow for a TapToPayViewModel, handing every value and its continuation to a
 * native emit once ipp_pttp is loaded and Loader.l has run.
 */
package com.adyen.ipp.taptopay;

import com.adyen.ipp.t2p.ui.TapToPayViewModel;

import ipp_pttp.Loader;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.FlowCollector;

public final class ViewModelStateCollector <T> implements FlowCollector {
    public final TapToPayViewModel viewModel;

    static {
        System.loadLibrary("ipp_pttp");
        Loader.l(-112208583);
    }
    public ViewModelStateCollector(TapToPayViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final native Object emit(Object var1, Continuation var2);
}
