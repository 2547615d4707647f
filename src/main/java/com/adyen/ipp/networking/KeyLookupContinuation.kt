@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_SUPER_CLASS")

package com.adyen.ipp.networking

import ipp_n.Loader
import kotlin.coroutines.jvm.internal.ContinuationImpl

/**
 * A continuation frame for a suspending call on a SecureChannelClient. Besides label and two
 * untyped spills, it keeps a typed ErrorResponse, a String and a primitive Int across suspensions.
 */
class KeyLookupContinuation(
    @JvmField val owner: SecureChannelClient,
    completion: ContinuationImpl?,
) : ContinuationImpl(completion) {
    @JvmField var label: Int = 0
    // Values kept across suspension points.
    @JvmField var firstSpill: Any? = null
    @JvmField var errorResponse: ErrorResponse? = null
    @JvmField var stringSpill: String? = null
    /**
     * A primitive Int that reads 0 until it is set, unlike the nullable slots, which start as
     * null.
     */
    @JvmField var intSpill: Int = 0
    @JvmField var secondSpill: Any? = null

    companion object {
        init {
            System.loadLibrary("ipp_n")
            Loader.l(-305111708)
        }
    }

    public external override fun invokeSuspend(result: Result<Any?>): Any?
}
