package com.adyen.ipp.core.api.di

import android.content.Context
import kotlinx.coroutines.CoroutineScope

/**
 * A scope to query [Provider] functions from the current [Container] context.
 *
 * @param container the [Container] that this scope
 * will provide dependencies from.
 */
@JvmInline
public value class ProviderScope(@JvmSynthetic public val container: Container)

/**
 * Throws IllegalStateException through error() when no provider matches; use provideNullable()
 * where a missing dependency is acceptable.
 */
inline fun <reified T : Any> ProviderScope.provide(
    name: String = "",
    direction: Container.Direction = Container.Direction.Downwards
): T =
    container.provideDependency(T::class, name, direction)
        ?: (
                "No provider found for `${T::class.simpleName}` and name `${name}`!" +
                    "\nDouble check that requested type is the same type which is provided in the DI container or child containers." +
                    "\nIf nothing helps, it could mean that the requested dependency is provided in the parent containers, consider using `provideNullable()` instead."
                ).let(::error)

/**
 * Always searches from Container.Origin upwards with a fixed name, whichever container it is
 * called on.
 */
@JvmName("provideApplicationContext")
fun ProviderScope.provideApplicationContext(): Context =
    Container.Origin.provideDependency(Context::class, "application_context", Container.Direction.Upwards)
        ?: error("No provider found for the Application's `Context`.")

@JvmName("provideApplicationScope")
fun ProviderScope.provideApplicationScope(): CoroutineScope =
    Container.Origin.provideDependency(CoroutineScope::class, "application_scope", Container.Direction.Upwards)
        ?: error("No provider found for the Application's `CoroutineScope`.")

/**
 * Same lookup as provide(), but returns null instead of throwing.
 */
inline fun <reified T : Any> ProviderScope.provideNullable(
    name: String = "",
    direction: Container.Direction = Container.Direction.Downwards
): T? =
    container.provideDependency(T::class, name, direction)
