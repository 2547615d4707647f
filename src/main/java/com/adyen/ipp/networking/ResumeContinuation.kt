/*
 * Keeps an AttestationDataKeyManagerImpl, a result and a label for a suspend call between
 * suspensions. Resumption runs the native invokeSuspend, and the caller's continuation, which here
 * may be any Continuation, is resumed afterwards.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package com.adyen.ipp.networking

public class ResumeContinuation(
	@kotlin.jvm.JvmField
	public val keyManager: com.adyen.ipp.networking.AttestationDataKeyManagerImpl,
	completion: kotlin.coroutines.Continuation<kotlin.Any?>?
) : kotlin.coroutines.jvm.internal.ContinuationImpl(completion)  {
    @kotlin.jvm.JvmField
    public var result: kotlin.Any? = null

    @kotlin.jvm.JvmField
    public var label: kotlin.Int = 0

    public external override fun invokeSuspend(
		value: kotlin.Result<kotlin.Any?>
	): kotlin.Any?

    companion object {
        init {
            System.loadLibrary("ipp_n")
            ipp_n.Loader.l(79350813)
        }
    }
}
