/*
 * Implements DukptPinDataSource the same way DataStoreDukptDataSource implements DukptDataSource,
 * with its own native builder, init call and class initializer. Its companion holds a
 * PttpLibraryInit slot instead of a PttpNativeBootstrap one. The a, a(state) and b operations are
 * native calls in suspend form over a LocalDataSource and a Logger.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE")

package com.adyen.ipp.t2p.keymanagement.data.datasources.local

import com.adyen.ipp.core.logging.api.Logger
import com.adyen.ipp.networking.api.data.local.datasource.LocalDataSource
import com.adyen.ipp.taptopay.PttpLibraryInit
import com.adyen.ipp.t2p.keymanagement.data.datasources.DukptPinDataSource
import ipp_pttp.Loader
import kotlin.coroutines.jvm.internal.ContinuationImpl

class DataStoreDukptPinDataSource(localDataSourceParam: LocalDataSource, loggerParam: Logger) : DukptPinDataSource {
    lateinit var localDataSource: LocalDataSource
    lateinit var logger: Logger
    init { val os = `$ipp_pttp$Bcb363edf`(localDataSourceParam, loggerParam); `$ipp_pttp$Ecb363edf`(this@DataStoreDukptPinDataSource, os) }
    override external fun a(continuation: ContinuationImpl): Any?
    override external fun a(state: ByteArray, continuation: ContinuationImpl): Any?
    override external fun b(continuation: ContinuationImpl): Any?
    companion object {
        // Declared before the companion init block, so its null initializer runs first and any
        // value the native calls there store in it is not reset.
        private var bootstrap: PttpLibraryInit? = null
        @JvmStatic private external fun `$ipp_pttp$COI`()
        @JvmStatic private external fun `$ipp_pttp$Bcb363edf`(source: LocalDataSource, logger: Logger): Array<Any?>
        @JvmStatic private external fun `$ipp_pttp$Ecb363edf`(target: Any?, os: Any?)
        init { System.loadLibrary("ipp_pttp"); Loader.l(349415383); `$ipp_pttp$COI`() }
    }
}
