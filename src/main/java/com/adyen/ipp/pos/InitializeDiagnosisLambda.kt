/*
 * Calls getVersion as the block passed to InPersonPayments.withInitializedService, discarding
 * whatever that call returns.
 */
package com.adyen.ipp.pos

import com.adyen.ipp.api.InPersonPayments

private suspend fun initializeDiagnosis() {
    InPersonPayments.withInitializedService { getVersion() }
}
