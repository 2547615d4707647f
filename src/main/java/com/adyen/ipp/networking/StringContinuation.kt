/*
 * Keeps a LocalDataSourceImpl, one String slot, a result and a label for a suspend call across
 * suspensions. invokeSuspend is native, and the completion may be any Continuation, resumed once
 * this frame finishes.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package com.adyen.ipp.networking

public class StringContinuation(
	@kotlin.jvm.JvmField
	public val dataSource: com.adyen.ipp.networking.LocalDataSourceImpl,
	completion: kotlin.coroutines.Continuation<kotlin.Any?>?
) : kotlin.coroutines.jvm.internal.ContinuationImpl(completion)  {
    @kotlin.jvm.JvmField
    public var `L$0`: kotlin.String? = null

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
            ipp_n.Loader.l(-780191122)
        }
    }
}
