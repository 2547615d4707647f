/*
 * Supplies the SDK expiry diagnosis attribute. provideAttribute fetches sdkExpiry from expiryStore
 * and turns an API failure into a DiagnosisAttributeError. On success it encodes the first SDK
 * version entry as JSON with the injected Json instance.
 */
package com.adyen.ipp.common

import com.adyen.ipp.api.internal.diagnosis.DiagnosisAttributeProvider
import com.adyen.ipp.api.internal.diagnosis.DiagnosisAttributeProvider.DiagnosisAttribute
import com.adyen.ipp.api.internal.diagnosis.DiagnosisAttributeProvider.DiagnosisAttributeError
import com.adyen.ipp.api.internal.diagnosis.DiagnosisAttributeProvider.DiagnosisParams
import com.github.michaelbull.result.Err
import com.github.michaelbull.result.Ok
import com.github.michaelbull.result.Result
import com.github.michaelbull.result.andThen
import com.github.michaelbull.result.mapError
import com.adyen.ipp.networking.api.model.ApiError
import kotlinx.serialization.json.Json

public class SdkExpiryDiagnosisProvider(
    public val expiryStore: ApiMarker,
    public val json: Json
) : DiagnosisAttributeProvider {
    public override val name: String
        get() = "DiagnosisSdkExpiryProvider"

    public override suspend fun provideAttribute(
        params: DiagnosisParams
    ): Result<DiagnosisAttribute, DiagnosisAttributeError> {
        // expiryStore must be a KtorSoftPosConfigApi, or the cast throws ClassCastException. An
        // ApiError contributes its description; any other error, or an ApiError whose description
        // is null, contributes its toString().
        val response = (expiryStore as KtorSoftPosConfigApi).sdkExpiry()
            .mapError { DiagnosisAttributeError((it as? ApiError)?.description ?: it.toString()) }
        // Runs only on success. An empty sdkVersionDetails list yields an Err, and when there are
        // several entries only the first is encoded.
        return response.andThen { sdkVersions ->
            val latestVersion = sdkVersions.sdkVersionDetails.firstOrNull()
                ?: return@andThen Err(DiagnosisAttributeError("No SDK version details found"))
            val encoded = json.encodeToString(SdkVersionDetailsDto.serializer(), latestVersion)
            Ok(DiagnosisAttribute(encoded, true))
        }
    }

    public companion object
}
