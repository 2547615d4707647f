/*
 * User actions passed to setUp callbacks: selecting a card application, or cancelling.
 */
package com.adyen.ipp.api.internal.robots

public sealed class TransactionActions {
    data class ApplicationSelected(val application: Int) : TransactionActions()

    data object Cancel : TransactionActions()
}
