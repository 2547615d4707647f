package com.adyen.ipp.common

import com.adyen.ipp.api.initialization.InitializationFailure
import com.adyen.ipp.api.initialization.InitializationRequirements

/**
 * The default checks run when the SDK initializes: the OS version first, then hardware-backed key
 * attestation; each failed check adds its failure.
 */
internal class InitializationRequirementsImpl(
    private val keyAttestationChecker: KeyAttestationChecker,
    private val deviceRequirementChecker: DeviceRequirementChecker,
) : InitializationRequirements {

    override suspend fun performChecks(): List<InitializationFailure> = buildList {
        if (!deviceRequirementChecker.isOsSupported()) {
            add(InitializationFailure.UnsupportedDeviceOS)
        }
        if (keyAttestationChecker.isHardwareBacked() != true) {
            add(InitializationFailure.HardwareBackedAttestationNotAvailable)
        }
    }
}
