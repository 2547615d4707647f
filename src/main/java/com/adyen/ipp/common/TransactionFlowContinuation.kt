/*
 * Continuation frame holding an ExtractableContext, untyped slots, an Iterator slot, the result
 * and the label, whose invokeSuspend is native.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_SUPER_CLASS")

package com.adyen.ipp.common

import ipp_pc.Loader
import kotlin.coroutines.jvm.internal.ContinuationImpl

class TransactionFlowContinuation(
    @JvmField
    val `$context`: ExtractableContext,
    completion: ContinuationImpl,
) : ContinuationImpl(
    completion,
) {
    @JvmField
    var `L$0`: Any? = null

    @JvmField
    var `L$1`: Any? = null

    /**
     * This is the only slot with a declared type, so anything stored here must be an Iterator or
     * null.
     */
    @JvmField
    var `L$2`: Iterator<*>? = null

    @JvmField
    var `L$3`: Any? = null

    @JvmField
    var result: Any? = null

    @JvmField
    var label: Int = 0

    public external override fun invokeSuspend(result: Result<Any?>): Any?

    private companion object {
        init {
            Loader.l(2080453361)
        }
    }
}
