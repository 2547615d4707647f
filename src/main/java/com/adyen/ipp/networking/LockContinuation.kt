/*
 * Saved state for a suspend call on an AuthenticationEngine. Besides the engine, it holds a
 * kotlinx Mutex reference, five object slots, four Int slots, a result and a label. All of these
 * are public fields that keep their values between calls to the native invokeSuspend, and the
 * caller's frame given to ContinuationImpl is resumed when this frame finishes. StateContinuation
 * wraps the same engine type and also carries a Mutex field.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "EXPOSED_PARAMETER_TYPE")

package com.adyen.ipp.networking

public class LockContinuation(
	@kotlin.jvm.JvmField
	public val engine: com.adyen.ipp.networking.AuthenticationEngine,
	completion: kotlin.coroutines.jvm.internal.ContinuationImpl?
) : kotlin.coroutines.jvm.internal.ContinuationImpl(completion)  {
    /**
     * Null until assigned. It is kept on the frame, so the same Mutex instance is still reachable
     * after a suspension.
     */
    @kotlin.jvm.JvmField
    public var mutex: kotlinx.coroutines.sync.Mutex? = null

    @kotlin.jvm.JvmField
    public var `L$0`: kotlin.Any? = null

    @kotlin.jvm.JvmField
    public var `L$1`: kotlin.Any? = null

    @kotlin.jvm.JvmField
    public var `L$2`: kotlin.Any? = null

    @kotlin.jvm.JvmField
    public var `L$3`: kotlin.Any? = null

    @kotlin.jvm.JvmField
    public var `L$4`: kotlin.Any? = null

    /**
     * The Int slots start at 0 and, like the object slots, persist across suspensions.
     */
    @kotlin.jvm.JvmField
    public var `I$0`: kotlin.Int = 0

    @kotlin.jvm.JvmField
    public var `I$1`: kotlin.Int = 0

    @kotlin.jvm.JvmField
    public var `I$2`: kotlin.Int = 0

    @kotlin.jvm.JvmField
    public var `I$3`: kotlin.Int = 0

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
            ipp_n.Loader.l(-520301706)
        }
    }
}
