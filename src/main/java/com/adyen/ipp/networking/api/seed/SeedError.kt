/*
 * Closed set of seed failures, each a singleton so callers can match exhaustively.
 */
package com.adyen.ipp.networking.api.seed

sealed interface SeedError {
    data object FailedToSeedRng : SeedError
    data object RemoteSeedNotFound : SeedError
    data object LocalSeedNotFound : SeedError
    data object ApiConfigUnavailable : SeedError
}
