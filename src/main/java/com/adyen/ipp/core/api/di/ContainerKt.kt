/*
 * Resolves typed dependencies from a Container and registers providers into it. Lookups go
 * provideDependency → provideFrom → Container.findProvider, and the found provider's output is
 * cast to the requested class. Property delegates (delegate, provideDelegate) wrap the same lookup
 * in a Lazy, so resolution waits until the property is first read. provider and singletonProvider
 * build a Provider and store it under the reified type and name; wrapMeasured times a callback
 * against a threshold.
 */
@file:JvmName("ContainerKt")

package com.adyen.ipp.core.api.di

import kotlin.properties.PropertyDelegateProvider
import kotlin.reflect.KClass
import kotlin.reflect.KProperty
import kotlin.reflect.cast
import kotlin.reflect.full.isSubclassOf
import kotlin.time.DurationUnit
import kotlin.time.TimeSource
import kotlin.time.measureTimedValue

/**
 * A null result means no provider matched the class and name in the searched direction; klass.cast
 * throws ClassCastException if the provider yields an instance of another type.
 */
@JvmSynthetic
@PublishedApi
internal inline fun <T: Any> provideFrom(
    container: Container,
    klass: KClass<T>,
    name: String,
    direction: Container.Direction,
): T? = container.findProvider(klass, name, direction)
    ?.provide()
    ?.let { value -> klass.cast(value) }

@JvmSynthetic
@PublishedApi
internal inline fun <T: Any> resolveDelegate(
    thisRef: Any?,
    container: Container,
    klass: KClass<T>,
    name: String,
    direction: Container.Direction,
): T {
    // thisRef is the object owning the delegated property, so declaring such a property inside any
    // Container subclass fails on first read instead of resolving.
    if (thisRef != null && thisRef::class.isSubclassOf(Container::class)) {
        error(
            message = """
                Provide delegate must not be used inside `Container`.
                Use `ProviderScope.provide()` or `ProviderScope.provideOptional()` instead.
            """.trimIndent()
        )
    }

    // A missing provider becomes an IllegalStateException naming the class, unlike
    // provideDependency, which returns null.
    return container.provideDependency(klass, name, direction)
        ?: error("Cannot provide dependency ${klass.simpleName} using the delegate container `$container`.")
}

/**
 * The Lazy caches the first resolved value, so even a plain provider is invoked only once per
 * delegated property.
 */
@JvmSynthetic
@PublishedApi
internal fun <T: Any> lazyDependency(
    container: Container,
    klass: KClass<T>,
    name: String,
    direction: Container.Direction,
    thisRef: Any?,
    property: KProperty<*>,
): Lazy<T> = lazy { resolveDelegate(thisRef, container, klass, name, direction) }

@JvmSynthetic
@PublishedApi
internal fun <T: Any> Container.propertyDelegateProvider(
    klass: KClass<T>,
    name: String,
    direction: Container.Direction,
) = PropertyDelegateProvider { thisRef: Any?, property: KProperty<*> ->
    lazyDependency(
        container = this,
        klass = klass,
        name = name,
        direction = direction,
        thisRef = thisRef,
        property = property,
    )
}

@JvmSynthetic
public inline fun <reified T: Any> Container.delegate(
    name: String = "",
    direction: Container.Direction = Container.Direction.Downwards,
): PropertyDelegateProvider<Any?, Lazy<T>> {
    return propertyDelegateProvider(
        klass = T::class,
        name = name,
        direction = direction,
    )
}

@JvmSynthetic
public inline operator fun <reified T: Any> Container.provideDelegate(
    thisRef: Any?,
    property: KProperty<*>,
): Lazy<T> {
    // Lets `val x: Foo by container` work directly, with an empty name and a Downwards search.
    return propertyDelegateProvider(
        klass = T::class,
        name = "",
        direction = Container.Direction.Downwards,
    ).provideDelegate(thisRef, property)
}

public fun <T: Any> Container.provideDependency(
    klass: KClass<T>,
    name: String,
    direction: Container.Direction,
): T? = provideFrom(this, klass, name, direction)

/**
 * Creates a [Provider] instance and adds it to the current [Container].
 *
 * @param name the name for this dependency, check [Provider].
 * @param provider the function that builds this dependency, check [Provider].
 *
 * @see Provider
 * @see singletonProvider
 * */
@JvmSynthetic
public inline fun <reified T: Any> Container.provider(
    name: String = "",
    noinline provider: ProviderScope.() -> T,
): Provider<T> = object : Provider<T> {
    // Each call gets a fresh ProviderScope over the container this provider was registered in, so
    // nested provide calls search from there, not from where the lookup began.
    override fun provide(): T = provider(ProviderScope(this@provider))
}.also { putProvider(T::class, name, it) }

/**
 * Creates a [SingletonProvider] instance and adds it to the current [Container],
 * which instantiates its dependency once and caches the instance.
 *
 * @param name the name for this dependency, check [Provider].
 * @param provider the function that builds this dependency, check [Provider].
 *
 * @see Provider
 * @see SingletonProvider
 * @see provider
 * */
@JvmSynthetic
public inline fun <reified T: Any> Container.singletonProvider(
    name: String = "",
    noinline provider: ProviderScope.() -> T,
): Provider<T> = SingletonProvider(
    object : Provider<T> {
        // Only this inner provider is wrapped by SingletonProvider, whose caching determines how
        // often the lambda actually runs.
        override fun provide(): T = provider(ProviderScope(this@singletonProvider))
    },
).also { putProvider(T::class, name, it) }

@PublishedApi
internal fun <T: Any> wrapMeasured(
    klass: KClass<T>,
    name: String,
    direction: Container.Direction,
    callback: () -> T,
): T? {
    // The monotonic clock keeps the duration unaffected by wall-clock changes.
    val (result, duration) = TimeSource.Monotonic.measureTimedValue { callback() }

    // With the 20 ms threshold, a 25.4 ms creation passes this check while a 3 ms one skips it.
    if (duration >= ProviderPerformanceDebug.performanceLogThreshold) {
        // Formats with two decimals, for example 25.40ms.
        val formatted = duration.toString(DurationUnit.MILLISECONDS, ProviderPerformanceDebug.PERFORMANCE_DECIMALS)
        // A blank or empty name is shown as null rather than as an empty string.
        val qualifier = if (name.isBlank()) null else name
        val message = "[💾] Provided dependency for ${klass.simpleName} in $formatted (name: $qualifier, direction: $direction)."
    }

    return result
}
