/*
 * Constant names for DI registrations; CoreContainer registers its CoroutineScope under
 * DI_APPLICATION_SCOPE.
 */
package com.adyen.ipp.core.di

object ProviderNames {
    const val DI_APPLICATION_CONTEXT = "application_context"
    const val DI_APPLICATION_SCOPE = "application_scope"
}
