/*
 * Marks the builder DSL so nested init blocks cannot implicitly call an outer builder.
 */
package com.adyen.ipp.core.api.machine

@DslMarker
annotation class AdyenStateBuilderMarker
