/*
 * Contract for a no-argument, no-result action, invoked by calling the instance like a function.
 */
package com.adyen.ipp.networking.api.seed

interface SeedInForegroundUseCase {

    operator fun invoke()
}
