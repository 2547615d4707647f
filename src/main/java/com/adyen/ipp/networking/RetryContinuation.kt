/*
 * Saved state for a suspend call on a CryptoService. Its three untyped slots start null and label
 * starts at 0, and all of them stay on the frame between calls to the native invokeSuspend.
 * QueryContinuation wraps the same service type, and the caller's frame passed to ContinuationImpl
 * resumes when this one finishes.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "EXPOSED_PARAMETER_TYPE")

package com.adyen.ipp.networking

public class RetryContinuation(
	@kotlin.jvm.JvmField
	val cryptoService: com.adyen.ipp.networking.CryptoService, completion: kotlin.coroutines.jvm.internal.ContinuationImpl?
) : kotlin.coroutines.jvm.internal.ContinuationImpl(completion) {
    @kotlin.jvm.JvmField
    var `private$param$cryptoService$retry$sessionId`: kotlin.Any? = null

    @kotlin.jvm.JvmField
    var `private$local$cryptoService$retry$retriable`: kotlin.Any? = null

    @kotlin.jvm.JvmField
    var `private$local$cryptoService$retry$retryable`: kotlin.Any? = null

    @kotlin.jvm.JvmField
    var label = 0

    @org.jetbrains.annotations.Nullable
    public external override fun invokeSuspend(@org.jetbrains.annotations.NotNull value: kotlin.Result<kotlin.Any?>): kotlin.Any?

    companion object {
        init {
            System.loadLibrary("ipp_n")
            ipp_n.Loader.l(113395843)
        }
    }
}
