/*
 * Implements DukptDataSource over a LocalDataSource and a Logger, with all three operations in
 * native code. Class initialization loads the library, calls Loader.l and then runs a native class
 * initializer. After that, each constructor call runs the native builder and hands the returned
 * array, together with the new instance, to the native init call.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE")

package com.adyen.ipp.t2p.keymanagement.data.datasources.local

import com.adyen.ipp.core.logging.api.Logger
import com.adyen.ipp.networking.api.data.local.datasource.LocalDataSource
import com.adyen.ipp.taptopay.PttpNativeBootstrap
import com.adyen.ipp.t2p.keymanagement.data.datasources.DukptDataSource
import ipp_pttp.Loader
import kotlin.coroutines.jvm.internal.ContinuationImpl

class DataStoreDukptDataSource(localDataSourceParam: LocalDataSource, loggerParam: Logger) : DukptDataSource {
    /**
     * Nothing in this class assigns it in Kotlin; reading it before the native init call has run
     * throws UninitializedPropertyAccessException.
     */
    lateinit var localDataSource: LocalDataSource
    lateinit var logger: Logger
    init { val os = `$ipp_pttp$B02d08938`(localDataSourceParam, loggerParam); `$ipp_pttp$E02d08938`(this@DataStoreDukptDataSource, os) }
    override external fun a(continuation: ContinuationImpl): Any?
    override external fun a(state: ByteArray, continuation: ContinuationImpl): Any?
    override external fun b(continuation: ContinuationImpl): Any?
    companion object {
        private var bootstrap: PttpNativeBootstrap? = null
        @JvmStatic private external fun `$ipp_pttp$COI`()
        @JvmStatic private external fun `$ipp_pttp$B02d08938`(source: LocalDataSource, logger: Logger): Array<Any?>
        @JvmStatic private external fun `$ipp_pttp$E02d08938`(target: Any?, os: Any?)
        init { System.loadLibrary("ipp_pttp"); Loader.l(747983128); `$ipp_pttp$COI`() }
    }
}
