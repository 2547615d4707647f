package com.adyen.ipp.api.diagnosis

/** Diagnosis callback to be notified with SDK Diagnosis result. */
fun interface DiagnosisCallback {
    /**
     * Called with a [Result] holding a [DiagnosisResult] object that wraps the original payload of the Diagnosis Response (NEXO), or a failure.
     *
     * @param result wrapped Diagnosis response.
     */
    fun onDiagnosisFinished(result: Result<DiagnosisResult>)
}
