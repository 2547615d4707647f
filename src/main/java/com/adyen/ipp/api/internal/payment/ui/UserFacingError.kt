/*
 * Holds a resolved error title and an optional message text.
 */
package com.adyen.ipp.api.internal.payment.ui

internal data class UserFacingError(val title: String, val message: String? = null)
