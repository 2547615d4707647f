package com.adyen.ipp.networking.api.authentication.scrp

import com.adyen.ipp.core.api.sensitivedata.SensitiveDataHolder
import com.adyen.ipp.networking.api.authentication.model.scrp.DeviceMutualAuthCertificateInfo
import com.adyen.ipp.networking.api.model.AuthenticationError
import com.github.michaelbull.result.Result

/**
 * Stores mutual-auth certificate info per device, keyed by serial number. A missing entry comes
 * back as a LocalCertificateInfoNotFound failure rather than a throw. As a SensitiveDataHolder,
 * clearData wipes every stored entry.
 */
interface MutualAuthCertificateInfoRepository : SensitiveDataHolder {

    /**
     * Get the [DeviceMutualAuthCertificateInfo] by [serialNumber]
     */
    public suspend fun getCertificateInfoForSerialNumber(serialNumber: String): Result<DeviceMutualAuthCertificateInfo, AuthenticationError.LocalCertificateInfoNotFound>

    /**
     * Save or Update the [certificateInfo]
     */
    public suspend fun saveCertificateInfo(certificateInfo: DeviceMutualAuthCertificateInfo)

    /**
     * Clear stored certificate info
     */
    override suspend fun clearData()

    /**
     * Remove [DeviceMutualAuthCertificateInfo] for given [serialNumber]
     */
    public suspend fun removeCertInfo(serialNumber: String)
}
