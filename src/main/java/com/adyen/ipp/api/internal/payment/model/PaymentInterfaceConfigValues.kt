/*
 * Carries the nullable pin-disabled flag that toApiPaymentInterface adds to the API model.
 */
package com.adyen.ipp.api.internal.payment.model

internal data class PaymentInterfaceConfigValues(val pinDisabled: Boolean?)
