package com.adyen.ipp.t2p.di

import com.adyen.ipp.core.api.di.Container

/**
 * Internal; code outside this module reaches it through TapToPayContainer.
 */
internal object TapToPayInternalContainer : Container()
