package com.adyen.ipp.networking

import java.security.cert.Certificate
import java.util.Base64

/**
 * Writes a certificate as PEM text: its DER encoding in Base64, 64 characters a line, between the
 * BEGIN and END CERTIFICATE lines.
 */
object CertificatePemEncoder {
    fun encode(certificate: Certificate): String {
        val body = Base64.getMimeEncoder(64, "\n".toByteArray()).encodeToString(certificate.encoded)
        return "-----BEGIN CERTIFICATE-----\n$body\n-----END CERTIFICATE-----\n"
    }
}
