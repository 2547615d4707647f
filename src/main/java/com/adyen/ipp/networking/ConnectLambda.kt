/*
 * Suspend lambda of one argument that captures a NetworkClient, a SessionRecord and one further
 * value. Building it takes two native calls. The public constructor passes its arguments to a
 * static native function that returns a setup array. The private constructor reads the arity and
 * the completion from that array for SuspendLambda. The init block then passes the new object and
 * the same array to a second native function. create, invoke and invokeSuspend are all native.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "UNCHECKED_CAST")

package com.adyen.ipp.networking

/**
 * Index 1 must hold an ipp_n.Value whose i field becomes the arity, and index 4 must hold the
 * completion. The array therefore needs at least five entries, or the cast or index throws before
 * construction finishes. The completion is whatever the array holds at index 4, not the
 * continuation argument itself.
 */
public class ConnectLambda private constructor(
    @kotlin.jvm.JvmField
    public val connectHandler: com.adyen.ipp.networking.NetworkClient,
    @kotlin.jvm.JvmField
    public val connectState: com.adyen.ipp.networking.SessionRecord,
    @kotlin.jvm.JvmField
    public val connectValue: kotlin.Any?,
    setup: kotlin.Array<kotlin.Any?>
) : kotlin.coroutines.jvm.internal.SuspendLambda(
    (setup[1] as ipp_n.Value).i,
    setup[4] as kotlin.coroutines.Continuation<kotlin.Any?>?
), Function2<kotlin.Any?, kotlin.Any?, kotlin.Any?> {
    @kotlin.jvm.JvmField
    public var label: kotlin.Int = 0

    // The native setup runs once and supplies the arity and completion for the super constructor
    public constructor(
        connectHandler: com.adyen.ipp.networking.NetworkClient,
        connectState: com.adyen.ipp.networking.SessionRecord,
        connectValue: kotlin.Any?,
        connectContinuation: kotlin.coroutines.Continuation<*>?
    ) : this(
        connectHandler,
        connectState,
        connectValue,
        `$ipp_n$B738f97d3`(connectHandler, connectState, connectValue, connectContinuation)
    )

    init {
        `$ipp_n$E738f97d3`(this, setup)
    }

     public external override fun create(
		value: kotlin.Any?,
		completion: kotlin.coroutines.Continuation<*>
	): kotlin.coroutines.Continuation<kotlin.Unit>

     public external override fun invoke(
		value: kotlin.Any?,
		completion: kotlin.Any?
	): kotlin.Any?

     public external override fun invokeSuspend(
		value: kotlin.Result<kotlin.Any?>
	): kotlin.Any?

    companion object {
        init {
            System.loadLibrary("ipp_n")
            ipp_n.Loader.l(-252332344)
        }

        @kotlin.jvm.JvmStatic
        private external fun `$ipp_n$B738f97d3`(
            connectHandler: com.adyen.ipp.networking.NetworkClient?,
            connectState: com.adyen.ipp.networking.SessionRecord?,
            connectValue: kotlin.Any?,
            connectContinuation: kotlin.coroutines.Continuation<*>?
        ): kotlin.Array<kotlin.Any?>

        @kotlin.jvm.JvmStatic
        private external fun `$ipp_n$E738f97d3`(target: kotlin.Any?, setup: kotlin.Any?)
    }
}
