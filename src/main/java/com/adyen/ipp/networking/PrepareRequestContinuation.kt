/*
 * A continuation frame for a suspending call on a ChannelHandler, holding three untyped spills and
 * a typed HttpRequestBuilder. Its completion may be any Continuation, not just a ContinuationImpl.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package com.adyen.ipp.networking

import io.ktor.client.request.HttpRequestBuilder
import ipp_n.Loader
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class PrepareRequestContinuation(
    @JvmField val owner: ChannelHandler,
    completion: Continuation<Any?>?,
) : ContinuationImpl(completion) {
    @JvmField var label: Int = 0
    // Values kept across suspension points.
    @JvmField var firstSpill: Any? = null
    @JvmField var secondSpill: Any? = null
    @JvmField var thirdSpill: Any? = null
    /**
     * Null until the native invokeSuspend or the owner stores a request builder here.
     */
    @JvmField var requestBuilder: HttpRequestBuilder? = null

    companion object {
        init {
            System.loadLibrary("ipp_n")
            Loader.l(-1644424902)
        }
    }

    public external override fun invokeSuspend(result: Result<Any?>): Any?
}
