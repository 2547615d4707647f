/*
 * Caches the wrapped provider's result, computed lazily on first provide() under lazy's default
 * synchronization.
 */
package com.adyen.ipp.core.api.di

class SingletonProvider<T>(private val provider: Provider<T>) : Provider<T> {
    private val cached = lazy { provider.provide() }

    override fun provide(): T = cached.value
}
