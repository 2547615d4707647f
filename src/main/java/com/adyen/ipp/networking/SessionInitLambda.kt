// SuspendLambda is internal to the Kotlin standard library.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "UNCHECKED_CAST")

package com.adyen.ipp.networking

import ipp_n.Loader
import ipp_n.Value
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda

/**
 * SuspendLambda's arity argument comes from element 1 of the native state, and its completion is
 * element 3. That array therefore needs at least four elements with a Value at index 1; otherwise
 * construction throws before the lambda exists.
 */
class SessionInitLambda private constructor(
    @JvmField val clientOwner: NetworkClient,
    @JvmField val config: SessionRecord,
    nativeState: Array<Any?>,
) : SuspendLambda((nativeState[1] as Value).i, nativeState[3] as Continuation<Any?>?),
    Function2<Any?, Any?, Any?> {
    @JvmField
    var stateA: Int = 0

    @JvmField
    var stateB: Int = 0

    @JvmField
    var tempA: Any? = null

    @JvmField
    var tempB: Any? = null

    @JvmField
    var sessionKey: CombinedKeyLoadingResponseDtoCompanion? = null

    @JvmField
    var sessionParams: RequestBuilder? = null

    // The native state, including the arity and completion, is prepared before the superclass constructor runs.
    constructor(
        clientOwner: NetworkClient,
        config: SessionRecord,
        completion: Continuation<Any?>?,
    ) : this(clientOwner, config, `$ipp_n$Bdbb82eab`(clientOwner, config, completion))

    /**
     * Declared after every field, so their 0 and null initializers have already run when the
     * native call receives the instance, and they cannot overwrite anything it stores.
     */
    init {
        `$ipp_n$Edbb82eab`(this, nativeState)
    }

    /**
     * BaseContinuationImpl's default create throws UnsupportedOperationException; this override
     * lets the stdlib start a coroutine from this lambda with a new completion.
     */
    external public override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit>

    external public override operator fun invoke(p1: Any?, p2: Any?): Any?

    external public override fun invokeSuspend(result: Result<Any?>): Any?

    private companion object {
        init {
            System.loadLibrary("ipp_n")
            Loader.l(1615734818)
        }

        // Runs inside the secondary constructor's delegation, before any instance exists, so it
        // can work only from its three arguments.
        @JvmStatic
        private external fun `$ipp_n$Bdbb82eab`(
            clientOwner: NetworkClient,
            config: SessionRecord,
            completion: Continuation<Any?>?,
        ): Array<Any?>

        @JvmStatic
        private external fun `$ipp_n$Edbb82eab`(instance: Any?, state: Any?)
    }
}
