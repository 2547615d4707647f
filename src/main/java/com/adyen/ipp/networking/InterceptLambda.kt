/*
 * Suspend lambda of two arguments that captures a SecureChannelPluginImpl, a
 * SecureChannelInterceptor and a Ktor HttpClient. The public constructor obtains a setup array
 * from a static native function. SuspendLambda takes its arity from index 1 and its completion
 * from index 4 of that array, so the array needs at least five entries. The init block then passes
 * the object and the array to a second native function. The three object slots and label live on
 * the lambda, so their values carry over from one invokeSuspend call to the next.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "UNCHECKED_CAST")

package com.adyen.ipp.networking

public class InterceptLambda private constructor(
	@kotlin.jvm.JvmField
	public val plugin: com.adyen.ipp.networking.SecureChannelPluginImpl,
	@kotlin.jvm.JvmField
	public val interceptor: com.adyen.ipp.networking.api.channel.SecureChannelInterceptor,
	@kotlin.jvm.JvmField
	public val client: io.ktor.client.HttpClient,
	setup: kotlin.Array<kotlin.Any?>
) : kotlin.coroutines.jvm.internal.SuspendLambda(
    (setup[1] as ipp_n.Value).i,
    setup[4] as kotlin.coroutines.Continuation<kotlin.Any?>?
), Function3<kotlin.Any?, kotlin.Any?, kotlin.Any?, kotlin.Any?> {
    @kotlin.jvm.JvmField
    public var `L$0`: kotlin.Any? = null

    @kotlin.jvm.JvmField
    public var `L$1`: kotlin.Any? = null

    @kotlin.jvm.JvmField
    public var label: kotlin.Int = 0

    @kotlin.jvm.JvmField
    public var `L$2`: kotlin.Any? = null

    // The native setup runs once and supplies the arity and completion for the super constructor
    public constructor(
        plugin: com.adyen.ipp.networking.SecureChannelPluginImpl,
        interceptor: com.adyen.ipp.networking.api.channel.SecureChannelInterceptor,
        client: io.ktor.client.HttpClient,
        interceptContinuation: kotlin.coroutines.Continuation<*>?
    ) : this(
        plugin,
        interceptor,
        client,
        `$ipp_n$Be65acd26`(plugin, interceptor, client, interceptContinuation)
    )

    /**
     * Placed after all field initializers, so by the time the native call sees the object the
     * slots are already null and label is 0, and none of its writes are reset afterwards.
     */
    init {
        `$ipp_n$Ee65acd26`(this, setup)
    }

     /**
      * The two value parameters plus the completion make up the Function3 shape. There is no
      * create override, so calling create reaches the base implementation, which throws
      * UnsupportedOperationException.
      */
     public external override fun invoke(
		sender: kotlin.Any?,
		request: kotlin.Any?,
		completion: kotlin.Any?
	): kotlin.Any?

     public external override fun invokeSuspend(
		value: kotlin.Result<kotlin.Any?>
	): kotlin.Any?

    companion object {
        init {
            System.loadLibrary("ipp_n")
            ipp_n.Loader.l(-688302340)
        }

        @kotlin.jvm.JvmStatic
        private external fun `$ipp_n$Be65acd26`(
            plugin: com.adyen.ipp.networking.SecureChannelPluginImpl?,
            interceptor: com.adyen.ipp.networking.api.channel.SecureChannelInterceptor?,
            client: io.ktor.client.HttpClient?,
            interceptContinuation: kotlin.coroutines.Continuation<*>?
        ): kotlin.Array<kotlin.Any?>

        @kotlin.jvm.JvmStatic
        private external fun `$ipp_n$Ee65acd26`(target: kotlin.Any?, setup: kotlin.Any?)
    }
}
