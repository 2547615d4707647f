/*
 * Wraps an InstallationIdRepository in a suspending block that takes a CoroutineScope, so it fits
 * where a coroutine builder expects one; its body is native.
 */
package com.adyen.ipp.attestation

import com.adyen.ipp.networking.api.authentication.domain.InstallationIdRepository
import ipp_maa.Loader
import kotlinx.coroutines.CoroutineScope

internal class InstallationIdLambda(
    private val installationIdRepository: InstallationIdRepository,
) : suspend (CoroutineScope) -> Unit {
    override suspend external fun invoke(scope: CoroutineScope)

    companion object {
        init {
            Loader.l(-1117117342)
        }
    }
}
