/*
 * Keys under which PaymentViewModel stores its state in the SavedStateHandle.
 */
package com.adyen.ipp.api.internal.payment.ui

const val UI_OBJECT_KEY = "UI_OBJECT"
const val SETUP_OBJECT_KEY = "SETUP_OBJECT"
const val IS_PIN_IN_PROGRESS_KEY = "IS_PIN_IN_PROGRESS"
const val UI_SCALE_FACTOR_KEY = "UI_SCALE_FACTOR"
