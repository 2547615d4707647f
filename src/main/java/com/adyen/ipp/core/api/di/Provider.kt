package com.adyen.ipp.core.api.di

/**
 * Defines a dependency provider, which produces a dependency of type [T].
 *
 * Use this class with decent caution:
 *
 * - Providers are vending machines for their dependency, they return a new instance every time,
 *   meaning that if you instantiate a class that is only produced from a provider, it will have
 *   its own dependencies updated if those dependencies are also a part of a provider.
 * - A provider relies on a single instantiation function, choose wisely which parts of it will be
 *   inside the function, or outside, because when outside, it will only be computed once when the
 *   provider is initialized.
 * */
public fun interface Provider<out T> {

    /**
     * Returns an instance of the dependency.
     * */
    public fun provide(): T
}
