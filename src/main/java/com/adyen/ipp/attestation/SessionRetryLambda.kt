/*
 * A scope-taking suspend block whose only capture is the AttestationManager in this$0. It adds an
 * Int slot I$0 and two reference slots L$0 and L$1 that live alongside label. Setup runs through
 * `$ipp_maa$B8ad5f2f3` and `$ipp_maa$E8ad5f2f3`.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST", "EXPOSED_SUPER_CLASS")

package com.adyen.ipp.attestation

import ipp_maa.Loader
import ipp_maa.Value
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CoroutineScope

/**
 * With a single capture, the completion sits at index 2 rather than 3. Index 1 still supplies the
 * arity through Value. A wrong layout throws before any field is set.
 */
class SessionRetryLambda private constructor(
    manager: AttestationManager,
    state: Array<Any?>,
) : SuspendLambda((state[1] as Value).i, state[2] as Continuation<Any?>),
    (CoroutineScope, Continuation<Unit>) -> Any? {

    /**
     * These fields start at 0 and null, and since they precede init they are already at those
     * values when the native setup runs.
     */
    @JvmField
    internal var `I$0`: Int = 0

    @JvmField
    internal var `L$0`: Any? = null

    @JvmField
    internal var `L$1`: Any? = null

    @JvmField
    internal var label: Int = 0

    @JvmField
    internal val `this$0`: AttestationManager = manager

    constructor(
        manager: AttestationManager,
        continuation: Continuation<SessionRetryLambda>,
    ) : this(manager, `$ipp_maa$B8ad5f2f3`(manager, continuation))

    init {
        // Native code finishes the setup from the prepared state.
        `$ipp_maa$E8ad5f2f3`(this, state)
    }

    external override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit>

    external override fun invoke(scope: CoroutineScope, continuation: Continuation<Unit>): Any?

    public external override fun invokeSuspend(value: Result<Any?>): Any?

    private companion object {
        init {
            Loader.l(2038141422)
        }

        @JvmStatic
        external fun `$ipp_maa$B8ad5f2f3`(
            manager: AttestationManager,
            completion: Continuation<*>,
        ): Array<Any?>

        @JvmStatic
        external fun `$ipp_maa$E8ad5f2f3`(target: Any?, state: Any?)
    }
}
