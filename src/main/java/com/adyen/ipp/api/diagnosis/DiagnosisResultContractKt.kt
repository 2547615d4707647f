@file:JvmName("DiagnosisResultContractKt")

package com.adyen.ipp.api.diagnosis

/**
 * Intent extra keys used by the [DiagnosisResultContract].
 */
internal const val EXTRA_ERROR: String = "com.adyen.ipp.api.diagnosis.DiagnosisResultContract.EXTRA_ERROR"
/**
 * Both keys must match between the intent builders and parseResult.
 */
internal const val EXTRA_RESULT: String = "com.adyen.ipp.api.diagnosis.DiagnosisResultContract.EXTRA_RESULT"
