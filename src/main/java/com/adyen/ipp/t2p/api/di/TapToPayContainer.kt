/*
 * Dependency container built from the internal Tap to Pay container alone.
 */
package com.adyen.ipp.t2p.api.di

import com.adyen.ipp.core.api.di.Container
import com.adyen.ipp.t2p.di.TapToPayInternalContainer

object TapToPayContainer : Container(
    setOf(TapToPayInternalContainer)
) {
    const val DI_T2P = "tap-to-pay"
}
