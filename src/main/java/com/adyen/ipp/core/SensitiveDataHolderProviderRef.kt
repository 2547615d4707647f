package com.adyen.ipp.core

import com.adyen.ipp.core.api.di.Provider
import com.adyen.ipp.core.api.sensitivedata.SensitiveDataHolder

/**
 * Returns the [SensitiveDataHolder] supplied by the wrapped [Provider].
 *
 * @see SensitiveDataHolder
 */
class SensitiveDataHolderProviderRef(private val provider: Provider<SensitiveDataHolder>): () -> SensitiveDataHolder {
    override operator fun invoke(): SensitiveDataHolder {
        // Nothing is cached here, so each invocation asks the provider again.
        return provider.provide()
    }
}
