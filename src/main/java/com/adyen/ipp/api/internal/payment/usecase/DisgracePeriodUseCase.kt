/*
 * Internal suspending entry point with no parameters and no result value.
 */
package com.adyen.ipp.api.internal.payment.usecase

internal fun interface DisgracePeriodUseCase {

    suspend operator fun invoke()
}
