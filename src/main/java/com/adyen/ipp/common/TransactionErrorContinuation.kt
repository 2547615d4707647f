// The coroutine runtime's continuation base classes are internal to the Kotlin standard library.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE", "EXPOSED_SUPER_CLASS")

package com.adyen.ipp.common

import com.adyen.ipp.api.internal.payment.error.TransactionError
import ipp_pc.Loader
import kotlin.coroutines.jvm.internal.ContinuationImpl

/**
 * Carries a TransactionError across suspension of a manager call; the resume body is native.
 */
class TransactionErrorContinuation(
    @JvmField val manager: OnlineTransactionManagerImpl,
    completion: ContinuationImpl?,
) : ContinuationImpl(completion) {
    /**
     * Used by the native body, so names and types must stay as they are.
     */
    @JvmField
    var transactionError: TransactionError? = null

    @JvmField
    var functionParam: Any? = null

    @JvmField
    var functionParam2: Any? = null

    @JvmField
    var data: Any? = null

    @JvmField
    var label: Int = 0

    public external override fun invokeSuspend(result: Result<Any?>): Any?

    companion object {
        // Binds the native invokeSuspend at class initialisation.
        init {
            // Registers the native implementation of this class.
            Loader.l(385566362)
        }
    }
}
