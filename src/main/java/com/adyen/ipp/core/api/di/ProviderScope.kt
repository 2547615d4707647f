package com.adyen.ipp.core.api.di

/**
 * A scope to query [Provider] functions from the current [Container] context.
 *
 * @param container the [Container] that this scope
 * will provide dependencies from.
 */
@JvmInline
public value class ProviderScope(@JvmSynthetic public val container: Container)
