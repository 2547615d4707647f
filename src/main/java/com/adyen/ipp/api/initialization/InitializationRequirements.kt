package com.adyen.ipp.api.initialization

import android.content.Context
import com.adyen.ipp.common.DeviceRequirementChecker
import com.adyen.ipp.common.InitializationRequirementsImpl
import com.adyen.ipp.common.KeyAttestationChecker

/**
 * Abstraction for device requirement checks.
 */
interface InitializationRequirements {

    /**
     * Checks whether the device supports IPP SDK requirements.
     *
     * @return List of [InitializationFailure] if check doesn't pass or no element otherwise.
     */
    suspend fun performChecks(): List<InitializationFailure>

    companion object {
        fun create(context: Context): InitializationRequirements {
            // Builds the default checks: key attestation plus device requirements; the context
            // goes only to the device checker.
            return InitializationRequirementsImpl(KeyAttestationChecker(), DeviceRequirementChecker(context))
        }
    }
}
