/*
 * Saved state for a suspend call on a ChannelCryptoService, kept on the frame object so it
 * survives each suspension. The constructor stores the service and passes the caller's frame to
 * ContinuationImpl, which resumes that caller when this frame completes. Every other field is a
 * public mutable slot, named as it stands, with no accessor. Object slots start null, the two
 * Boolean flags start false and the two Int slots start at 0. Resumption runs through
 * invokeSuspend, whose body is native.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "EXPOSED_PARAMETER_TYPE")

package com.adyen.ipp.networking

public class ChannelSendContinuation(
    @kotlin.jvm.JvmField
    val session: com.adyen.ipp.networking.ChannelCryptoService, completion: kotlin.coroutines.jvm.internal.ContinuationImpl?
) : kotlin.coroutines.jvm.internal.ContinuationImpl(completion) {
    @kotlin.jvm.JvmField
    var `private$parameter$1$cryptoService$writer$authData`: kotlin.Any? = null

    @kotlin.jvm.JvmField
    var `private$parameter$2$cryptoService$writer$nonce`: kotlin.Any? = null

    @kotlin.jvm.JvmField
    var `private$local$cryptoService$writer$cryptogram`: kotlin.Any? = null

    @kotlin.jvm.JvmField
    var `private$local$cryptoService$writer$plaintext`: kotlin.Any? = null

    @kotlin.jvm.JvmField
    var `private$cipherText`: kotlin.Any? = null

    @kotlin.jvm.JvmField
    var `private$local$cryptoService$writer$cryptogram2`: kotlin.Any? = null

    @kotlin.jvm.JvmField
    var `private$local$cryptoService$writer$writer`: kotlin.Any? = null

    @kotlin.jvm.JvmField
    var `private$local$cryptoService$writer$wrapper`: kotlin.Any? = null

    @kotlin.jvm.JvmField
    var `private$local$cryptoService$writer$copy`: kotlin.Any? = null

    /**
     * Of all the slots, only this one and the isFinal flag below are Boolean, and both default to
     * false.
     */
    @kotlin.jvm.JvmField
    var `private$local$cryptoService$writer$isCopied`: kotlin.Boolean = false

    @kotlin.jvm.JvmField
    var `private$param$cryptoService$writer$isFinal`: kotlin.Boolean = false

    @kotlin.jvm.JvmField
    var `private$local$cryptoService$writer$copyIndex`: kotlin.Int = 0

    @kotlin.jvm.JvmField
    var `private$parameter$3$cryptoService$writer$payload`: kotlin.Any? = null

    @kotlin.jvm.JvmField
    var `private$parameter$4$cryptoService$writer$sessionId`: kotlin.Int = 0

    /**
     * The JetBrains annotations mark the Result argument as not-null and the returned value as
     * possibly null, which the coroutine runtime relies on when it resumes this frame.
     */
    @org.jetbrains.annotations.Nullable
    public external override fun invokeSuspend(@org.jetbrains.annotations.NotNull value: kotlin.Result<kotlin.Any?>): kotlin.Any?

    companion object {
        init {
            System.loadLibrary("ipp_n")
            ipp_n.Loader.l(-276282755)
        }
    }
}
