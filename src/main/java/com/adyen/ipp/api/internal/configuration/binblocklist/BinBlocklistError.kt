/*
 * Models the two failure kinds of a blocklist lookup.
 */
package com.adyen.ipp.api.internal.configuration.binblocklist

internal sealed interface BinBlocklistError {
    data object Unavailable : BinBlocklistError

    data object InvalidData : BinBlocklistError

    /**
     * The when is exhaustive, so each new case needs its own label.
     */
    val logErrorType: String
        get() = when (this) {
            Unavailable -> "BinBlocklistUnavailable"
            InvalidData -> "BinBlocklistInvalidData"
        }
}
