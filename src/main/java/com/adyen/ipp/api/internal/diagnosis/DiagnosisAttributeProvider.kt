/*
 * Defines a named source of one diagnosis attribute, produced by a suspending call as a Result
 * that holds either the attribute with its online flag or an error.
 */
package com.adyen.ipp.api.internal.diagnosis

import com.github.michaelbull.result.Result

interface DiagnosisAttributeProvider {

    val name: String

    suspend fun provideAttribute(
        params: DiagnosisParams
    ): Result<DiagnosisAttribute, DiagnosisAttributeError>

    data class DiagnosisAttribute(
        val attribute: String,
        val online: Boolean,
    )

    data class DiagnosisAttributeError(
        private val cause: String? = null,
    ) {
        // A null cause, which is the default, gives "Unknown Error".
        fun getMessage(): String {
            return cause ?: "Unknown Error"
        }
    }

    data class DiagnosisParams(
        val hostDiagnosisFlag: Boolean
    )
}
