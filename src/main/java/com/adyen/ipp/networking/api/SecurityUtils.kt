/*
 * Adds Certificate.toPem, which returns CertificatePemEncoder's encoding of the certificate.
 */
package com.adyen.ipp.networking.api

import com.adyen.ipp.networking.CertificatePemEncoder
import java.security.cert.Certificate

public fun Certificate.toPem(): String = CertificatePemEncoder.encode(this)
