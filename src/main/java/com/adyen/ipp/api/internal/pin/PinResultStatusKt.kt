/*
 * Lists the known PIN result statuses for code lookup and turns a cancellation status into the
 * payment layer's CancelReason.
 */
@file:JvmName("PinResultStatusKt")

package com.adyen.ipp.api.internal.pin

import com.adyen.ipp.api.internal.payment.model.CancelReason

/**
 * Lookup table for getPinResultStatus, which takes the first entry whose value equals the code; a
 * status left out here is never produced from a code.
 */
internal val PIN_RESULT_STATUSES: Set<PinResultStatus> = setOf(
    PinResultStatus.Data,
    PinResultStatus.Error.InvalidState,
    PinResultStatus.Error.InvalidFormat,
    PinResultStatus.Error.InvalidParameters,
    PinResultStatus.Error.OutOfMemory,
    PinResultStatus.Error.MissingChar,
    PinResultStatus.Error.GenericError,
    PinResultStatus.Cancellation.UserCanceled,
    PinResultStatus.Cancellation.CanceledProgrammatically,
    PinResultStatus.Cancellation.Timeout,
    PinResultStatus.Cancellation.Insecure.DeveloperModeEnabled,
    PinResultStatus.Cancellation.Insecure.ScreenshotCapabilityEnabled,
    PinResultStatus.Cancellation.Insecure.AccessibilityEnabled,
    PinResultStatus.Cancellation.Insecure.FlagSecureDisabled,
    PinResultStatus.Cancellation.Insecure.LostFocus,
    PinResultStatus.Cancellation.Insecure.ScreenRecordingDetected,
    PinResultStatus.Cancellation.Insecure.WindowObscured,
    PinResultStatus.Cancellation.Insecure.WindowPartiallyObscured
)

/**
 * Timeout maps to UserTimeout, any Insecure case to SecurityCancel and CanceledProgrammatically to
 * InterfaceError; the remaining case, UserCanceled, falls to UserCancel.
 */
internal fun PinResultStatus.Cancellation.toCancelReason(): CancelReason {
    return when (this) {
        PinResultStatus.Cancellation.Timeout -> CancelReason.UserTimeout
        is PinResultStatus.Cancellation.Insecure -> CancelReason.SecurityCancel
        PinResultStatus.Cancellation.CanceledProgrammatically -> CancelReason.InterfaceError
        else -> CancelReason.UserCancel
    }
}
