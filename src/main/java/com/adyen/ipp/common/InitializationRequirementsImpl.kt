package com.adyen.ipp.common

import com.adyen.ipp.api.initialization.InitializationFailure
import com.adyen.ipp.api.initialization.InitializationRequirements

/**
 * The default checks: the OS version first, then hardware-backed key attestation. An attestation
 * check that cannot tell (null) does not fail.
 */
internal class InitializationRequirementsImpl(
    private val keyAttestationChecker: KeyAttestationChecker,
    private val deviceRequirementChecker: DeviceRequirementChecker,
) : InitializationRequirements {

    override suspend fun performChecks(): List<InitializationFailure> = buildList {
        if (!deviceRequirementChecker.isOsSupported()) {
            add(InitializationFailure.UnsupportedDeviceOS)
        }
        if (keyAttestationChecker.isHardwareBacked() == false) {
            add(InitializationFailure.HardwareBackedAttestationNotAvailable)
        }
    }
}
