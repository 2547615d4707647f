package com.adyen.ipp.api.diagnosis

import android.os.Parcelable
import com.adyen.ipp.common.DiagnosisResultData

/**
 * Wrapper class for the payload from the Diagnosis response (NEXO).
 */
interface DiagnosisResult : Parcelable {

    /**
     * A field with the SDK Diagnosis response object.
     */
    val data: String

    /**
     * Whether the request completed successfully or if it failed.
     */
    val success: Boolean

    companion object {
        /**
         * Method for creating an instance of [DiagnosisResult], e.g. on app side when developing a Diagnosis callback.
         *
         * @param data JSON or XML String of the NEXO diagnosis response object
         * @param success whether the request completed successfully or if it failed.
         */
        fun create(data: String, success: Boolean): DiagnosisResult {
            // Neither value is checked; success is taken exactly as given.
            return DiagnosisResultData(data, success)
        }

        /**
         * Method for creating an empty instance of [DiagnosisResult], e.g. on app side when developing a Diagnosis callback.
         */
        fun empty(): DiagnosisResult {
            // Empty means no data and success false, so it reads as a failed diagnosis;
            // parseResult returns it when no intent comes back.
            return DiagnosisResultData("", false)
        }
    }
}
