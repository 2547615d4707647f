/*
 * Provides a diagnosis attribute for attestation status. It asks the attestation checker for a
 * status and a processed flag, JSON-encodes the status, turns it into URL-safe Base64 text, and
 * returns it as the attribute value. Any failure becomes a DiagnosisAttributeError with the
 * exception message, except cancellation, which is rethrown.
 */
package com.adyen.ipp.common

import com.adyen.ipp.api.internal.diagnosis.DiagnosisAttributeProvider
import com.adyen.ipp.core.api.ext.Base64Type
import com.adyen.ipp.core.api.ext.encodeToBase64
import com.adyen.ipp.core.api.ext.asString
import com.github.michaelbull.result.Err
import com.github.michaelbull.result.Ok
import com.github.michaelbull.result.Result
import com.github.michaelbull.result.mapError
import java.util.concurrent.CancellationException
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json

class DiagnosisAttestationProvider(
    val attestationChecker: SyncMarker,
    val json: Json
) : DiagnosisAttributeProvider {

    companion object {
    }

    override val name: String
        get() = providerName

    val providerName = "DiagnosisAttestationStatusProvider"

    override suspend fun provideAttribute(params: DiagnosisAttributeProvider.DiagnosisParams):
        Result<DiagnosisAttributeProvider.DiagnosisAttribute, DiagnosisAttributeProvider.DiagnosisAttributeError> {
        // Catching Throwable turns every failure into Err, including a ClassCastException when
        // attestationChecker is not an AttestationHolder, so the checks below see a single shape.
        val result: Result<DiagnosisAttributeProvider.DiagnosisAttribute, Throwable> = try {
            val (attestationStatus, isProcessed) =
                (attestationChecker as AttestationHolder).check(params.hostDiagnosisFlag)

            val value = json.encodeToString(attestationStatus)
                .encodeToBase64(Base64Type.UrlSafe)
                .asString()

            Ok(
                DiagnosisAttributeProvider.DiagnosisAttribute(
                    value,
                    isProcessed
                )
            )
        } catch (e: Throwable) {
            Err(e)
        }

        // Cancellation must propagate instead of being reported as an attribute error
        if (result.isErr && result.error is CancellationException) {
            throw result.error
        }

        // Ok passes through unchanged, while Err keeps only the message, which is null for
        // exceptions created without one.
        return result.mapError { DiagnosisAttributeProvider.DiagnosisAttributeError(it.message) }
    }
}
