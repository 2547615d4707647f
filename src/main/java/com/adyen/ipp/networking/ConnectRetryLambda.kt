/*
 * Suspend lambda of one argument that captures a NetworkClient and a SessionRecord. It is built
 * the same way as ConnectLambda. The public constructor passes its three arguments to a static
 * native function that returns a setup array. SuspendLambda receives its arity from index 1 and
 * its completion from index 3 of that array. The init block then hands the object and the array to
 * a second native function. Its create, invoke and invokeSuspend bodies are all native.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "UNCHECKED_CAST")

package com.adyen.ipp.networking

public class ConnectRetryLambda private constructor(
	@kotlin.jvm.JvmField
	public val connectRetryHandler: com.adyen.ipp.networking.NetworkClient,
	@kotlin.jvm.JvmField
	public val connectRetryState: com.adyen.ipp.networking.SessionRecord,
	setup: kotlin.Array<kotlin.Any?>
) : kotlin.coroutines.jvm.internal.SuspendLambda(
    (setup[1] as ipp_n.Value).i,
    setup[3] as kotlin.coroutines.Continuation<kotlin.Any?>?
), Function2<kotlin.Any?, kotlin.Any?, kotlin.Any?> {
    @kotlin.jvm.JvmField
    public var label: kotlin.Int = 0

    // The native setup runs once and supplies the arity and completion for the super constructor
    public constructor(
        connectRetryHandler: com.adyen.ipp.networking.NetworkClient,
        connectRetryState: com.adyen.ipp.networking.SessionRecord,
        connectRetryContinuation: kotlin.coroutines.Continuation<*>?
    ) : this(
        connectRetryHandler,
        connectRetryState,
        `$ipp_n$Beb13cc42`(
            connectRetryHandler,
            connectRetryState,
            connectRetryContinuation
        )
    )

    /**
     * Runs after the super constructor and after label is set to 0, because class-body
     * initializers run in textual order. Anything the native call writes to the fields is
     * therefore not overwritten by their defaults.
     */
    init {
        `$ipp_n$Eeb13cc42`(this, setup)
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
            ipp_n.Loader.l(-588118712)
        }

        @kotlin.jvm.JvmStatic
        private external fun `$ipp_n$Beb13cc42`(
            connectRetryHandler: com.adyen.ipp.networking.NetworkClient?,
            connectRetryState: com.adyen.ipp.networking.SessionRecord?,
            connectRetryContinuation: kotlin.coroutines.Continuation<*>?
        ): kotlin.Array<kotlin.Any?>

        @kotlin.jvm.JvmStatic
        private external fun `$ipp_n$Eeb13cc42`(target: kotlin.Any?, setup: kotlin.Any?)
    }
}
