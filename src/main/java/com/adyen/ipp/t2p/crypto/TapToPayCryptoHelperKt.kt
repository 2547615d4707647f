/*
 * Declares native extension functions on TapToPayCryptoHelper and plain native functions named a
 * and b. The private nativeLibrary value loads ipp_pttp and calls Loader.l when the file's class
 * initializes.
 */
@file:JvmName("TapToPayCryptoHelperKt")

package com.adyen.ipp.t2p.crypto

import com.adyen.ipp.api.internal.keymanagement.model.CombinedKeyData
import ipp_pttp.Loader

private val nativeLibrary: Any = run {
    System.loadLibrary("ipp_pttp")
    Loader.l(785017953)
}

internal external fun TapToPayCryptoHelper.a(keyData: CombinedKeyData): Any?

internal external fun TapToPayCryptoHelper.a(input: ByteArray): Any?

internal external fun a(result: Any?): Any?

internal external fun TapToPayCryptoHelper.b(input: ByteArray): Any?

internal external fun b(result: Any?): Any?
