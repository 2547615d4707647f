/*
 * Forwards a diagnosis request unchanged to the remote implementation's runDiagnosis and returns
 * whatever that suspend call yields.
 */
package com.adyen.ipp.pos

import com.adyen.ipp.api.diagnosis.DiagnosisRequest
import com.adyen.ipp.ipc.InPersonPaymentsRemoteImpl

private suspend fun InPersonPaymentsRemoteImpl.runDiagnosisCall(diagnosisRequest: DiagnosisRequest) =
    runDiagnosis(diagnosisRequest)
