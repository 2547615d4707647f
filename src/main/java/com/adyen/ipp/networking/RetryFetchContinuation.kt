/*
 * Saved state for a suspend call on a FetchHandler. It holds four untyped slots, two Int slots and
 * a label, all starting at null or 0. Because they live on the frame, Int counters such as the one
 * named attempt keep their value across each suspension. Resumption goes through the native
 * invokeSuspend, and the caller's frame is resumed once this one completes.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "EXPOSED_PARAMETER_TYPE")

package com.adyen.ipp.networking

public class RetryFetchContinuation(
	@kotlin.jvm.JvmField
	val fetchHandler: com.adyen.ipp.networking.FetchHandler, completion: kotlin.coroutines.jvm.internal.ContinuationImpl?
) : kotlin.coroutines.jvm.internal.ContinuationImpl(completion) {
    @kotlin.jvm.JvmField
    var `private$param$fetchHandler$retryFetch$validationResult`: kotlin.Any? = null

    @kotlin.jvm.JvmField
    var `private$local$fetchHandler$retryFetch$self`: kotlin.Any? = null

    @kotlin.jvm.JvmField
    var `private$local$fetchHandler$retryFetch$resultLogData`: kotlin.Any? = null

    @kotlin.jvm.JvmField
    var `private$local$fetchHandler$retryFetch$fetchResult`: kotlin.Any? = null

    /**
     * Both Int slots start at 0 until something assigns them.
     */
    @kotlin.jvm.JvmField
    var `private$param$fetchHandler$retryFetch$maxTries`: kotlin.Int = 0

    @kotlin.jvm.JvmField
    var `private$local$fetchHandler$retryFetch$attempt`: kotlin.Int = 0

    @kotlin.jvm.JvmField
    var `private$local$fetchHandler$retryFetch$retryResult`: kotlin.Any? = null

    @kotlin.jvm.JvmField
    var label = 0

    @org.jetbrains.annotations.Nullable
    public external override fun invokeSuspend(@org.jetbrains.annotations.NotNull value: kotlin.Result<kotlin.Any?>): kotlin.Any?

    companion object {
        init {
            System.loadLibrary("ipp_n")
            ipp_n.Loader.l(-1963862823)
        }
    }
}
