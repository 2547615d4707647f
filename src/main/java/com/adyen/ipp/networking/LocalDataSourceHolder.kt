@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE")

package com.adyen.ipp.networking

import com.adyen.ipp.networking.api.data.local.datasource.LocalDataSource
import ipp_n.Loader
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

/**
 * Wraps a LocalDataSource and does all of its work in native code. The constructor sends the data
 * source to a native builder, then passes the resulting array and the object to a second native
 * call. The a and b methods take a continuation last and return Any?, so each can return a value
 * or the suspension marker.
 */
class LocalDataSourceHolder(dataSource: LocalDataSource) {
    /**
     * Never assigned in Kotlin; reading it before native code sets it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var localDataSource: LocalDataSource

    init {
        val os = `$ipp_n$Bf892c0c7`(dataSource)
        `$ipp_n$Ef892c0c7`(this, os)
    }

    companion object {
        init {
            System.loadLibrary("ipp_n")
            Loader.l(237692278)
        }

        @JvmStatic
        private external fun `$ipp_n$Bf892c0c7`(dataSource: LocalDataSource): Array<Any?>

        @JvmStatic
        private external fun `$ipp_n$Ef892c0c7`(self: Any?, os: Any?)
    }

    external fun a(key: String, continuation: Continuation<Any?>): Any?

    external fun a(continuation: ContinuationImpl): Any?

    external fun b(key: String, continuation: Continuation<Any?>): Any?
}
