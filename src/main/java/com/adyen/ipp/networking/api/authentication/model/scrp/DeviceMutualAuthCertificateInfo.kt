package com.adyen.ipp.networking.api.authentication.model.scrp

/**
 * Mutual-auth certificate info of one device, stored by MutualAuthCertificateInfoRepository under
 * its [serialNumber].
 */
data class DeviceMutualAuthCertificateInfo(val serialNumber: String)
