/*
 * Closed set of ways a card can be read: chip, contactless or magnetic stripe.
 */
package com.adyen.ipp.api.internal.payment.model

sealed interface EntryMode {
    data object Chip : EntryMode
    data object Contactless : EntryMode
    data object MagStripe : EntryMode
}
