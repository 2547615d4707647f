/*
 * Suspend lambda capturing an index, a shared ref, a logger, a counter and a MutableSharedFlow,
 * with create, invoke and invokeSuspend all native. The public constructor gets a state array from
 * the B function. The private constructor reads the arity from slot 1 and the completion from slot
 * 6. init then gives the object and the array to the E function. It has the same layout as
 * FlowEmitterCoroutine minus the AtomicBoolean, which shifts the completion one slot lower.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST", "EXPOSED_SUPER_CLASS")

package com.adyen.ipp.taptopay

import com.adyen.ipp.core.logging.api.Logger
import ipp_pttp.Loader
import ipp_pttp.Value
import java.util.concurrent.atomic.AtomicInteger
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.MutableSharedFlow

// The superclass arguments are prepared on the native side.
class SharedFlowCollectorCoroutine private constructor(
    @JvmField val index: Int,
    @JvmField val ref: Ref.ObjectRef<Any?>,
    @JvmField val logger: Logger,
    @JvmField val counter: AtomicInteger,
    @JvmField val flow: MutableSharedFlow<Any?>,
    nativeState: Array<Any?>
) : SuspendLambda((nativeState[1] as Value).i, nativeState[6] as Continuation<Any?>?), Function2<Any?, Any?, Any?> {

    /**
     * Placed before init, so its initial 0 is written before the E function runs and cannot
     * overwrite what that function sets.
     */
    @JvmField
    var label: Int = 0

    init {
        // Runs after the five captured properties are assigned.
        `$ipp_pttp$E6bf87757`(this, nativeState)
    }

    /**
     * Public path; the array it builds is consumed by the superclass call and the init block.
     */
    constructor(
        index: Int,
        ref: Ref.ObjectRef<Any?>,
        logger: Logger,
        counter: AtomicInteger,
        flow: MutableSharedFlow<Any?>,
        completion: Continuation<Any?>?
    ) : this(
        index,
        ref,
        logger,
        counter,
        flow,
        `$ipp_pttp$B6bf87757`(index, ref, logger, counter, flow, completion)
    )

    /**
     * All three entry points are native; invoke takes the receiver and the completion.
     */
    public override external fun create(value: Any?, completion: Continuation<*>): Continuation<Unit>
    public override external fun invoke(receiver: Any?, completion: Any?): Any?
    public override external fun invokeSuspend(result: Result<Any?>): Any?

    private companion object {
        init {
            // The companion initializer loads the library before the B function can be called from
            // the constructor.
            System.loadLibrary("ipp_pttp")
            Loader.l(-1390777182)
        }

        @JvmStatic
        private external fun `$ipp_pttp$B6bf87757`(
            index: Int,
            ref: Ref.ObjectRef<Any?>,
            logger: Logger,
            counter: AtomicInteger,
            flow: MutableSharedFlow<Any?>,
            completion: Continuation<*>?
        ): Array<Any?>

        @JvmStatic
        private external fun `$ipp_pttp$E6bf87757`(target: Any?, state: Any?)
    }
}
