/*
 * Continuation object that carries a RemoteKeyLoadingDataSource, three untyped slots and a label
 * for a native invokeSuspend. Its completion must be a ContinuationImpl, and ipp_pttp is loaded in
 * the companion initializer before any native call.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "EXPOSED_PARAMETER_TYPE")

package com.adyen.ipp.taptopay

import com.adyen.ipp.t2p.keymanagement.data.datasources.remote.RemoteKeyLoadingDataSource
import ipp_pttp.Loader
import kotlin.coroutines.jvm.internal.ContinuationImpl

class RemoteKeyLoadingContinuation(
    @JvmField val dataSource: RemoteKeyLoadingDataSource,
    completion: ContinuationImpl
) : ContinuationImpl(completion) {

    /**
     * None of the three slots is read or written in this class.
     */
    @JvmField
    var savedFirst: Any? = null
    @JvmField
    var savedSecond: Any? = null
    @JvmField
    var savedThird: Any? = null
    @JvmField
    var label: Int = 0

    private companion object {
        init {
            // Class initialization loads the library, so invokeSuspend is bound before first use.
            System.loadLibrary("ipp_pttp")
            Loader.l(-1978416083)
        }
    }

    public override external fun invokeSuspend(result: Result<Any?>): Any?
}
