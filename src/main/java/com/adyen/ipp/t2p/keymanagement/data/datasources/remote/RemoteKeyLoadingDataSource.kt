/*
 * Adapts KeyLoadingRemoteDataSource to KeyLoadingDataSource. The nonce-and-signature call runs
 * natively, and construction passes the wrapped remote source through a native builder into a
 * native init call.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE")

package com.adyen.ipp.t2p.keymanagement.data.datasources.remote

import com.adyen.ipp.api.internal.configuration.KeyLoadingRemoteDataSource
import com.adyen.ipp.t2p.keymanagement.data.datasources.KeyLoadingDataSource
import ipp_pttp.Loader
import kotlin.coroutines.jvm.internal.ContinuationImpl

class RemoteKeyLoadingDataSource(remoteDataSourceParam: KeyLoadingRemoteDataSource) : KeyLoadingDataSource {
    lateinit var remoteDataSource: KeyLoadingRemoteDataSource
    init { val os = `$ipp_pttp$B5bd69372`(remoteDataSourceParam); `$ipp_pttp$E5bd69372`(this@RemoteKeyLoadingDataSource, os) }
    override external fun a(clientNonce: ByteArray, signature: ByteArray, continuation: ContinuationImpl): Any?
    companion object {
        @JvmStatic private external fun `$ipp_pttp$B5bd69372`(source: KeyLoadingRemoteDataSource): Array<Any?>
        @JvmStatic private external fun `$ipp_pttp$E5bd69372`(target: Any?, os: Any?)
        // The library loads when the class is initialized, before any instance exists, so the
        // external builder that each constructor calls can link.
        init { System.loadLibrary("ipp_pttp"); Loader.l(1519067858) }
    }
}
