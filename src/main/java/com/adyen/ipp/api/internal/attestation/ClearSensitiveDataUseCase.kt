/*
 * Callable contract for clearing sensitive data according to a list of threat models.
 */
package com.adyen.ipp.api.internal.attestation

import com.adyen.ipp.maa.api.model.ThreatModel

internal interface ClearSensitiveDataUseCase {

    suspend operator fun invoke(threatData: List<ThreatModel>)
}
