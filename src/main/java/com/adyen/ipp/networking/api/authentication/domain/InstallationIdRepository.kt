/*
 * Declares a suspending source for an installation identifier string.
 */
package com.adyen.ipp.networking.api.authentication.domain

interface InstallationIdRepository {

    suspend fun getInstallationId(): String
}
