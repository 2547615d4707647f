/*
 * Holds the suspended state of a call on a TransactionStatusUseCaseImpl. The library resumes it
 * through the native invokeSuspend and passes the outcome to the given continuation. Eleven slots,
 * three of them typed, plus result and label are public so native code can read and write them.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package com.adyen.ipp.common

import com.adyen.ipp.api.internal.payment.model.NexoRequest
import ipp_pc.Loader
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

/**
 * This class takes a plain Continuation rather than a ContinuationImpl as its completion.
 */
class SendRequestContinuation(
    @JvmField val useCase: TransactionStatusUseCaseImpl,
    continuation: Continuation<Any?>?
) : ContinuationImpl(continuation) {
    external override fun invokeSuspend(result: Result<Any?>): Any?

    companion object {
        init {
            Loader.l(-1537921481)
        }
    }

    @JvmField
    var firstSpill: Any? = null

    @JvmField
    var secondSpill: Any? = null

    @JvmField
    var thirdSpill: Any? = null

    /**
     * The typed slots start null and are not set by the constructor. Only useCase is fixed at
     * construction.
     */
    @JvmField
    var spilledUseCase: TransactionStatusUseCaseImpl? = null

    @JvmField
    var fifthSpill: Any? = null

    @JvmField
    var sixthSpill: Any? = null

    @JvmField
    var messageReference: NexoRequest.MessageReference? = null

    @JvmField
    var eighthSpill: Any? = null

    @JvmField
    var providerContext: ProviderContext? = null

    @JvmField
    var tenthSpill: Any? = null

    @JvmField
    var eleventhSpill: Any? = null

    @JvmField
    var result: Any? = null

    @JvmField
    var label: Int = 0
}
