package com.adyen.ipp.api.authentication

import android.os.Parcelable
import com.adyen.ipp.common.TextParcelable

/**
 * Represents the result of a successful terminal authentication request performed by the merchant's authentication service during a session.
 */
interface AuthenticationResponse : Parcelable {
    /**
     * Base64 encoded string of the SdkData field from the terminal authentication response.
     */
    val encodedSdkData: String

    companion object {
        /**
         * Method for building a terminal authentication response.
         *
         * @param encodedSdkData The string representation of the SdkData field from the terminal authentication response.
         *
         * @return an instance of [AuthenticationResponse]
         */
        @JvmStatic
        fun create(encodedSdkData: String): AuthenticationResponse {
            // No Base64 validation happens here; the caller must pass the SdkData field already
            // encoded.
            return TextParcelable(encodedSdkData)
        }
    }
}
