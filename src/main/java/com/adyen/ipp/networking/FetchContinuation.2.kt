@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "EXPOSED_PARAMETER_TYPE")

package com.adyen.ipp.networking

/**
 * Coroutine state for a suspending call on FetchHandler. The fields outlive each invokeSuspend
 * call, so values kept in them are still there on resume.
 */
public class FetchContinuation(
	@kotlin.jvm.JvmField
	public val fetchHandler: com.adyen.ipp.networking.FetchHandler, completion: kotlin.coroutines.jvm.internal.ContinuationImpl?
) : kotlin.coroutines.jvm.internal.ContinuationImpl(completion)  {
    @kotlin.jvm.JvmField
    public var `L$0`: kotlin.Any? = null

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
            // Runs once at class initialization. A failed load leaves the class unusable.
            ipp_n.Loader.l(-656205520)
        }
    }
}
