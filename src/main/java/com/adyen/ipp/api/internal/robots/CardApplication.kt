package com.adyen.ipp.api.internal.robots

/**
 * Represents a card application.
 *
 * @property name The name of the card application.
 * @property index The index of the card application.
 */
public data class CardApplication(
    val name: String,
    val index: Int,
)
