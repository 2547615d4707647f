/*
 * Saved state for a suspend call on an AuthenticationEngine. It holds a kotlinx Mutex, a
 * MutableStateFlow of any type, two Int slots, a result and a label, all as public fields that
 * persist between calls to the native invokeSuspend. LockContinuation wraps the same engine type.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "EXPOSED_PARAMETER_TYPE")

package com.adyen.ipp.networking

public class StateContinuation(
	@kotlin.jvm.JvmField
	public val engine: com.adyen.ipp.networking.AuthenticationEngine,
	completion: kotlin.coroutines.jvm.internal.ContinuationImpl?
) : kotlin.coroutines.jvm.internal.ContinuationImpl(completion)  {
    @kotlin.jvm.JvmField
    public var mutex: kotlinx.coroutines.sync.Mutex? = null

    /**
     * Null until assigned. The star projection means the frame does not fix the element type of
     * the flow it keeps.
     */
    @kotlin.jvm.JvmField
    public var stateFlow: kotlinx.coroutines.flow.MutableStateFlow<*>? = null

    @kotlin.jvm.JvmField
    public var `I$0`: kotlin.Int = 0

    @kotlin.jvm.JvmField
    public var `I$1`: kotlin.Int = 0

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
            ipp_n.Loader.l(77896005)
        }
    }
}
