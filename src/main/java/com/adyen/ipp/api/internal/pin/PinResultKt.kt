/*
 * Maps a PinResult's code to its PinResultStatus; an unknown code, such as 1, becomes
 * InvalidState.
 */
@file:JvmName("PinResultKt")

package com.adyen.ipp.api.internal.pin

internal fun PinResult.getPinResultStatus(): PinResultStatus {
    return PIN_RESULT_STATUSES.firstOrNull { it.value == resultCode } ?: PinResultStatus.Error.InvalidState
}
