package com.adyen.ipp.common

import com.adyen.ipp.api.internal.diagnosis.DiagnosisAttributeProvider
import com.adyen.ipp.api.internal.diagnosis.DiagnosisAttributeProvider.DiagnosisAttribute
import com.adyen.ipp.api.internal.diagnosis.DiagnosisAttributeProvider.DiagnosisAttributeError
import com.adyen.ipp.api.internal.diagnosis.DiagnosisAttributeProvider.DiagnosisParams
import com.adyen.ipp.networking.api.authentication.domain.InstallationIdRepository
import com.github.michaelbull.result.Err
import com.github.michaelbull.result.Ok
import com.github.michaelbull.result.Result
import kotlinx.coroutines.CancellationException

/**
 * Reports the terminal id (the installation id) as a diagnosis attribute. The id is known
 * without a round trip, so the attribute is never marked online.
 */
internal class AttributeProvider(
    private val installationIdRepository: InstallationIdRepository,
) : DiagnosisAttributeProvider {

    override val name: String
        get() = "DiagnosisTerminalIdProvider"

    override suspend fun provideAttribute(params: DiagnosisParams): Result<DiagnosisAttribute, DiagnosisAttributeError> =
        try {
            Ok(DiagnosisAttribute(installationIdRepository.getInstallationId(), false))
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Err(DiagnosisAttributeError(e.message))
        }
}
