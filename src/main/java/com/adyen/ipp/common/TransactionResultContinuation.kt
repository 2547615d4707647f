// The coroutine runtime's continuation base classes are internal to the Kotlin standard library.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_SUPER_CLASS")

package com.adyen.ipp.common

import com.adyen.ipp.api.internal.payment.model.TransactionResult
import ipp_pc.Loader
import kotlin.coroutines.jvm.internal.ContinuationImpl

/**
 * Carries a TransactionResult and SyncTransaction across suspension of a manager call; the resume
 * body is native.
 */
class TransactionResultContinuation(
    @JvmField val manager: OnlineTransactionManagerImpl,
    completion: ContinuationImpl?,
) : ContinuationImpl(completion) {
    /**
     * Read and written by the native body, so names and types must stay as they are.
     */
    @JvmField
    var tr: TransactionResult? = null

    @JvmField
    var transaction: SyncTransaction? = null

    @JvmField
    var data: Any? = null

    @JvmField
    var label: Int = 0

    public external override fun invokeSuspend(result: Result<Any?>): Any?

    companion object {
        init {
            // Registers the native implementation of this class.
            Loader.l(1187997808)
        }
    }
}
