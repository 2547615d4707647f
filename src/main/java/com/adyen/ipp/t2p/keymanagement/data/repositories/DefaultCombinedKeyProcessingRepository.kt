/*
 * Runs combined key processing natively over a key loading source, DUKPT and DUKPT PIN sources, a
 * crypto helper and a logger. A caller typed as CombinedKeyProcessingRepository reaches only
 * a(continuation). The overload that takes a LoadInitialKeysResult and the steps b to e are public
 * on the class but absent from the interface. All of them follow the suspend calling form, taking
 * a ContinuationImpl and returning Any?.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE")

package com.adyen.ipp.t2p.keymanagement.data.repositories

import com.adyen.ipp.core.logging.api.Logger
import com.adyen.ipp.t2p.crypto.LoadInitialKeysResult
import com.adyen.ipp.t2p.crypto.TapToPayCryptoHelper
import com.adyen.ipp.t2p.keymanagement.CombinedKeyProcessingRepository
import com.adyen.ipp.t2p.keymanagement.data.datasources.DukptDataSource
import com.adyen.ipp.t2p.keymanagement.data.datasources.DukptPinDataSource
import com.adyen.ipp.t2p.keymanagement.data.datasources.KeyLoadingDataSource
import ipp_pttp.Loader
import kotlin.coroutines.jvm.internal.ContinuationImpl

/**
 * DukptDataSource and DukptPinDataSource have identical members, so only their distinct types keep
 * these two arguments from being swapped.
 */
class DefaultCombinedKeyProcessingRepository(keyLoadingDataSourceParam: KeyLoadingDataSource, dukptDataSourceParam: DukptDataSource, dukptPinDataSourceParam: DukptPinDataSource, cryptoHelperParam: TapToPayCryptoHelper, loggerParam: Logger) : CombinedKeyProcessingRepository {
    lateinit var keyLoadingDataSource: KeyLoadingDataSource
    lateinit var dukptDataSource: DukptDataSource
    lateinit var dukptPinDataSource: DukptPinDataSource
    lateinit var cryptoHelper: TapToPayCryptoHelper
    lateinit var logger: Logger
    /**
     * No Kotlin line in this class assigns the five fields; the builder's array and the new
     * instance go to the native init call.
     */
    init { val os = `$ipp_pttp$Ba3bce353`(keyLoadingDataSourceParam, dukptDataSourceParam, dukptPinDataSourceParam, cryptoHelperParam, loggerParam); `$ipp_pttp$Ea3bce353`(this@DefaultCombinedKeyProcessingRepository, os) }
    external fun a(initialKeys: LoadInitialKeysResult, continuation: ContinuationImpl): Any?
    override external fun a(continuation: ContinuationImpl): Any?
    external fun b(continuation: ContinuationImpl): Any?
    external fun c(continuation: ContinuationImpl): Any?
    external fun d(continuation: ContinuationImpl): Any?
    external fun e(continuation: ContinuationImpl): Any?
    companion object {
        @JvmStatic private external fun `$ipp_pttp$Ba3bce353`(keyLoadingDataSource: KeyLoadingDataSource, dukptDataSource: DukptDataSource, dukptPinDataSource: DukptPinDataSource, cryptoHelper: TapToPayCryptoHelper, logger: Logger): Array<Any?>
        @JvmStatic private external fun `$ipp_pttp$Ea3bce353`(target: Any?, os: Any?)
        init { System.loadLibrary("ipp_pttp"); Loader.l(952103617) }
    }
}
