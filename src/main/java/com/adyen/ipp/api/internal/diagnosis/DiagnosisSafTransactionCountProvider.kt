/*
 * Reports, from a suspending call, how many offline transactions are still unconfirmed.
 */
package com.adyen.ipp.api.internal.diagnosis

interface DiagnosisSafTransactionCountProvider {

    suspend fun getOfflineUnconfirmedCount(): Int
}
