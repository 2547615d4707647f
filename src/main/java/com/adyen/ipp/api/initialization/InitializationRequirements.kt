package com.adyen.ipp.api.initialization

import android.content.Context
import com.github.michaelbull.result.Err
import com.github.michaelbull.result.Ok
import com.github.michaelbull.result.Result as IppResult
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

/**
 * A failed device check, carried as an exception so that it travels with the other setup errors;
 * initialize reports [failure] itself.
 */
internal class InitializationFailureException(val failure: InitializationFailure) : Exception(failure.message)

/**
 * Runs the checks: Ok when none fails, else the failures in the order the checks gave them.
 */
internal suspend fun InitializationRequirements.verify(): IppResult<Unit, List<InitializationFailureException>> {
    val failures = performChecks()
    return if (failures.isEmpty()) Ok(Unit) else Err(failures.map(::InitializationFailureException))
}
