/*
 * Passes an attestation token lease and a suspending byte transform to an external function and
 * returns the bytes it produces.
 */
package com.adyen.ipp.common

import com.adyen.ipp.maa.api.AttestationTokenLease
import ipp_pc.Loader

abstract class AttestationTokenBridge {
    companion object {
        init { Loader.l(-2113900017) }

        @JvmStatic
        external suspend fun useAttestationToken(lease: AttestationTokenLease, block: suspend (ByteArray) -> ByteArray): ByteArray
    }
}
