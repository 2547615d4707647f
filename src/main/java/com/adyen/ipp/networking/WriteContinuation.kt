/*
 * Saved state for a suspend call on a ChannelCryptoService, the same service type
 * ChannelSendContinuation keeps. Five untyped slots start null and label starts at 0. They live on
 * the frame, so they hold their values between calls to the native invokeSuspend. The completion
 * may be any Continuation, and it is resumed once this frame finishes.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package com.adyen.ipp.networking

public class WriteContinuation(
	@kotlin.jvm.JvmField
	val cryptoService: com.adyen.ipp.networking.ChannelCryptoService, completion: kotlin.coroutines.Continuation<kotlin.Any?>?
) : kotlin.coroutines.jvm.internal.ContinuationImpl(completion) {
    @kotlin.jvm.JvmField
    var `private$param$cryptoService$write$sessionId`: kotlin.Any? = null

    @kotlin.jvm.JvmField
    var `private$param$cryptoService$write$payload`: kotlin.Any? = null

    @kotlin.jvm.JvmField
    var `private$local$cryptoService$write$token`: kotlin.Any? = null

    @kotlin.jvm.JvmField
    var `private$local$cryptoService$write$currentKey`: kotlin.Any? = null

    @kotlin.jvm.JvmField
    var `private$local$cryptoService$write$encrypted`: kotlin.Any? = null

    /**
     * Inferred as Int from the literal 0.
     */
    @kotlin.jvm.JvmField
    var label = 0

    @org.jetbrains.annotations.Nullable
    public external override fun invokeSuspend(@org.jetbrains.annotations.NotNull value: kotlin.Result<kotlin.Any?>): kotlin.Any?

    companion object {
        init {
            System.loadLibrary("ipp_n")
            ipp_n.Loader.l(-1722268643)
        }
    }
}
