package com.adyen.ipp.api.diagnosis

import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract
import androidx.core.content.IntentCompat

/**
 * Implements the logic required to launch a Diagnosis request through an [ActivityResultContract].
 */
class DiagnosisResultContract : ActivityResultContract<Intent, Result<DiagnosisResult>>() {

    /**
     * The caller builds the complete intent, so it is passed through unchanged.
     */
    override fun createIntent(context: Context, input: Intent): Intent {
        return input
    }

    /**
     * resultCode is ignored; the outcome is read only from the intent extras.
     */
    override fun parseResult(resultCode: Int, intent: Intent?): Result<DiagnosisResult> {
        // A null intent yields a successful empty result, not a failure.
        val diagnosisResult = intent?.let {
            val result = IntentCompat.getParcelableExtra(it, EXTRA_RESULT, DiagnosisResult::class.java)

            // The result extra takes precedence; the error extra is read only when it is missing.
            if (result != null) {
                Result.success(result)
            } else {
                // Falls back to a generic error when neither extra is set.
                val error = IntentCompat.getSerializableExtra(it, EXTRA_ERROR, Throwable::class.java)
                    ?: IllegalArgumentException("Intent holds neither a diagnosis result nor an error.")
                Result.failure(error)
            }
        } ?: Result.success(DiagnosisResult.empty())

        return diagnosisResult
    }

    companion object {
        /**
         * Helper method for creating an Intent with [DiagnosisResult] that can be sent back as a response to the [DiagnosisResultContract].
         *
         * @param diagnosisResult the Diagnosis result that is returned to the Merchant app.
         *
         * @return [Intent] with the [diagnosisResult] in the extras.
         */
        fun successIntent(diagnosisResult: DiagnosisResult): Intent {
            return Intent().apply {
                putExtra(EXTRA_RESULT, diagnosisResult)
            }
        }

        /**
         * Helper method for creating an Intent with [Throwable] that can be sent back as a response to the [DiagnosisResultContract].
         *
         * @param throwable the error that is reported back to the Merchant app.
         *
         * @return Intent with the [throwable] in the extras.
         */
        fun failureIntent(throwable: Throwable): Intent {
            return Intent().apply {
                // Throwable is Serializable, so it travels as a serializable extra, matching
                // getSerializableExtra in parseResult.
                putExtra(EXTRA_ERROR, throwable)
            }
        }
    }
}
