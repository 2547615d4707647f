/*
 * Suspend lambda of two arguments that captures a SecureChannelPluginImpl and a
 * SecureChannelInterceptor. The public constructor gets a setup array from a static native
 * function. SuspendLambda reads its arity from index 1 and its completion from index 3, so the
 * array needs at least four entries. The init block then gives the object and the array to a
 * second native function. Six object slots and a label, all public fields, keep their values
 * between calls to the native invokeSuspend.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "UNCHECKED_CAST")

package com.adyen.ipp.networking

public class InterceptorLambda private constructor(
	@kotlin.jvm.JvmField
	public val plugin: com.adyen.ipp.networking.SecureChannelPluginImpl,
	@kotlin.jvm.JvmField
	public val interceptor: com.adyen.ipp.networking.api.channel.SecureChannelInterceptor,
	setup: kotlin.Array<kotlin.Any?>
) : kotlin.coroutines.jvm.internal.SuspendLambda(
    (setup[1] as ipp_n.Value).i,
    setup[3] as kotlin.coroutines.Continuation<kotlin.Any?>?
), Function3<kotlin.Any?, kotlin.Any?, kotlin.Any?, kotlin.Any?> {
    @kotlin.jvm.JvmField
    public var `L$0`: kotlin.Any? = null

    @kotlin.jvm.JvmField
    public var `L$1`: kotlin.Any? = null

    @kotlin.jvm.JvmField
    public var `L$2`: kotlin.Any? = null

    @kotlin.jvm.JvmField
    public var `L$3`: kotlin.Any? = null

    @kotlin.jvm.JvmField
    public var label: kotlin.Int = 0

    @kotlin.jvm.JvmField
    public var `L$4`: kotlin.Any? = null

    @kotlin.jvm.JvmField
    public var `L$5`: kotlin.Any? = null

    // The native setup runs once and supplies the arity and completion for the super constructor
    public constructor(
        plugin: com.adyen.ipp.networking.SecureChannelPluginImpl,
        interceptor: com.adyen.ipp.networking.api.channel.SecureChannelInterceptor,
        interceptorContinuation: kotlin.coroutines.Continuation<*>?
    ) : this(
        plugin,
        interceptor,
        `$ipp_n$Bf43082f9`(plugin, interceptor, interceptorContinuation)
    )

    /**
     * Runs after every slot above has received its default, since initializers run in textual
     * order, so values the native call sets survive.
     */
    init {
        `$ipp_n$Ef43082f9`(this, setup)
    }

     /**
      * Takes the two lambda arguments and the completion. There is no create override, so this
      * class's create is the base one, which throws UnsupportedOperationException.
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
            ipp_n.Loader.l(551313182)
        }

        @kotlin.jvm.JvmStatic
        private external fun `$ipp_n$Bf43082f9`(
            plugin: com.adyen.ipp.networking.SecureChannelPluginImpl?,
            interceptor: com.adyen.ipp.networking.api.channel.SecureChannelInterceptor?,
            interceptorContinuation: kotlin.coroutines.Continuation<*>?
        ): kotlin.Array<kotlin.Any?>

        @kotlin.jvm.JvmStatic
        private external fun `$ipp_n$Ef43082f9`(target: kotlin.Any?, setup: kotlin.Any?)
    }
}
