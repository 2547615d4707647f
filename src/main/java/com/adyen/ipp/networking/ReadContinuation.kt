/*
 * Keeps a TaggedFlowCollector of any element type, four object slots, a result and a label for a
 * suspend call across its suspension points. Resumption runs the native invokeSuspend.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package com.adyen.ipp.networking

/**
 * The completion is typed as a plain Continuation rather than ContinuationImpl, so any
 * continuation can be passed here as the frame to resume afterwards.
 */
public class ReadContinuation(
	@kotlin.jvm.JvmField
	public val collector: com.adyen.ipp.networking.TaggedFlowCollector<*>, completion: kotlin.coroutines.Continuation<kotlin.Any?>?
) : kotlin.coroutines.jvm.internal.ContinuationImpl(completion)  {
    @kotlin.jvm.JvmField
    public var result: kotlin.Any? = null

    @kotlin.jvm.JvmField
    public var label: kotlin.Int = 0

    @kotlin.jvm.JvmField
    public var `L$0`: kotlin.Any? = null

    @kotlin.jvm.JvmField
    public var `L$1`: kotlin.Any? = null

    @kotlin.jvm.JvmField
    public var `L$2`: kotlin.Any? = null

    @kotlin.jvm.JvmField
    public var `L$3`: kotlin.Any? = null

    public external override fun invokeSuspend(
		value: kotlin.Result<kotlin.Any?>
	): kotlin.Any?

    companion object {
        init {
            System.loadLibrary("ipp_n")
            ipp_n.Loader.l(326186117)
        }
    }
}
