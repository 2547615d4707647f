/*
 * Single-method interface that supplies the PIN layout configuration through a suspending call.
 */
package com.adyen.ipp.api.internal.ui.pin

fun interface PinLayoutConfigProvider {

    suspend fun getLayoutConfig(): PinLayoutConfig
}
