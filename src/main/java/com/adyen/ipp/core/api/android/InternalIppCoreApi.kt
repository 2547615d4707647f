package com.adyen.ipp.core.api.android

/**
 * Marks core API that is meant for the SDK's own modules only; using it takes an explicit
 * @OptIn(InternalIppCoreApi::class).
 */
@RequiresOptIn(message = "Internal API of the SDK's core.", level = RequiresOptIn.Level.WARNING)
@Retention(AnnotationRetention.BINARY)
@Target(AnnotationTarget.CLASS, AnnotationTarget.FUNCTION, AnnotationTarget.PROPERTY)
annotation class InternalIppCoreApi
