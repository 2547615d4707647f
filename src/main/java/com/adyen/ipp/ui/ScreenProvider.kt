package com.adyen.ipp.ui

import androidx.compose.runtime.Composer
import com.adyen.ipp.api.internal.payment.ui.PaymentViewModel
import ipp_pm.Loader
import kotlinx.coroutines.flow.StateFlow

/**
 * Component that contains the code to render a specific screen.
 *
 * @param viewModel The view model related to the enclosing Activity.
 */
internal class ScreenProvider(private val viewModel: PaymentViewModel) {

    /**
     * Both overloads are external and have no Kotlin body. The composer and changed arguments are
     * passed through from the caller's composition.
     */
    external fun a(composer: Composer, changed: Int)

    external fun a(flow: StateFlow<*>, composer: Composer, changed: Int)

    companion object {
        init {
            Loader.l(1007281441)
        }
    }
}
