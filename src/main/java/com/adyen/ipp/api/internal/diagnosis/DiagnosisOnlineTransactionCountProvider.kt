/*
 * Reports, from a suspending call, how many online transactions are still unconfirmed.
 */
package com.adyen.ipp.api.internal.diagnosis

interface DiagnosisOnlineTransactionCountProvider {

    suspend fun getOnlineUnconfirmedCount(): Int
}
