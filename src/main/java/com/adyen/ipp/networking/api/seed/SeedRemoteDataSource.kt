/*
 * Suspending source yielding a seed string or a SeedError, returned in a Result rather than
 * thrown.
 */
package com.adyen.ipp.networking.api.seed

import com.github.michaelbull.result.Result

interface SeedRemoteDataSource {

    suspend fun getRemoteSeed(): Result<String, SeedError>
}
