/*
 * Implements CryptoHelper from CryptoRequest to CryptoResponse, with execute running fully in
 * native code and returning a Result. The constructor gives the NativeCryptoHelper to a native
 * function, then passes the returned state and this object to a second one. The companion loads
 * ipp_pttp first.
 */
package com.adyen.ipp.t2p.crypto

import com.adyen.ipp.api.crypto.CryptoHelper
import com.adyen.ipp.protobuf.crypto.CryptoRequest
import com.adyen.ipp.protobuf.crypto.CryptoResponse
import ipp_pttp.Loader

internal class TapToPayCryptoHelper : CryptoHelper<CryptoRequest, CryptoResponse> {
    lateinit var nativeHelper: NativeCryptoHelper

    // The field is set by the native library.
    constructor(nativeHelper: NativeCryptoHelper) {
        val state = `$ipp_pttp$B47df23ee`(nativeHelper)
        `$ipp_pttp$E47df23ee`(this, state)
    }

    external override fun execute(request: CryptoRequest): Result<CryptoResponse>

    companion object {
        init {
            System.loadLibrary("ipp_pttp")
            Loader.l(2011213530)
        }

        @JvmStatic
        private external fun `$ipp_pttp$B47df23ee`(helper: NativeCryptoHelper): Array<Any?>

        @JvmStatic
        private external fun `$ipp_pttp$E47df23ee`(target: Any?, state: Any?)
    }
}
