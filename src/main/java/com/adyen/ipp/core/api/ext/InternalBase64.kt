package com.adyen.ipp.core.api.ext

/**
 * Marks the raw Base64 wrappers (the value constructor, the coder and the text/bytes accessors)
 * as internal to the SDK: callers outside it opt in with @OptIn(InternalBase64::class), and a
 * call without it is reported as a warning.
 */
@RequiresOptIn(message = "Raw Base64 access is internal to the SDK.", level = RequiresOptIn.Level.WARNING)
@Retention(AnnotationRetention.BINARY)
@Target(
    AnnotationTarget.CLASS,
    AnnotationTarget.CONSTRUCTOR,
    AnnotationTarget.FUNCTION,
    AnnotationTarget.PROPERTY,
)
annotation class InternalBase64
