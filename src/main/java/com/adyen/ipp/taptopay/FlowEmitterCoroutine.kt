/*
 * Suspend lambda that captures a flag, an index, a shared ref, a logger, a counter and a
 * MutableSharedFlow, with create, invoke and invokeSuspend all bound to ipp_pttp. Construction
 * takes two native steps. The public constructor asks the B function for a state array. The
 * private constructor takes the SuspendLambda arity from slot 1 and the completion from slot 7 of
 * that array. Then init passes the new object and the same array to the E function.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST", "EXPOSED_SUPER_CLASS")

package com.adyen.ipp.taptopay

import com.adyen.ipp.core.logging.api.Logger
import ipp_pttp.Loader
import ipp_pttp.Value
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.MutableSharedFlow

// The superclass arguments are prepared on the native side.
class FlowEmitterCoroutine private constructor(
    @JvmField val flag: AtomicBoolean,
    @JvmField val index: Int,
    @JvmField val ref: Ref.ObjectRef<Any?>,
    @JvmField val logger: Logger,
    @JvmField val counter: AtomicInteger,
    @JvmField val flow: MutableSharedFlow<Any?>,
    nativeState: Array<Any?>
) : SuspendLambda((nativeState[1] as Value).i, nativeState[7] as Continuation<Any?>?), Function2<Any?, Any?, Any?> {

    /**
     * Declared above init, so it is already 0 when the E function runs; moving it below would
     * overwrite anything that function stores here.
     */
    @JvmField
    var label: Int = 0

    init {
        // Runs after every constructor property is assigned, so the native side sees the fully
        // captured values.
        `$ipp_pttp$E3112d1ec`(this, nativeState)
    }

    /**
     * Entry point for callers; the array it builds is used only by the private constructor and the
     * init block.
     */
    constructor(
        flag: AtomicBoolean,
        index: Int,
        ref: Ref.ObjectRef<Any?>,
        logger: Logger,
        counter: AtomicInteger,
        flow: MutableSharedFlow<Any?>,
        completion: Continuation<Any?>?
    ) : this(
        flag,
        index,
        ref,
        logger,
        counter,
        flow,
        `$ipp_pttp$B3112d1ec`(flag, index, ref, logger, counter, flow, completion)
    )

    /**
     * create, invoke and invokeSuspend are all native; the Function2 shape is the receiver plus
     * the completion.
     */
    public override external fun create(value: Any?, completion: Continuation<*>): Continuation<Unit>
    public override external fun invoke(receiver: Any?, completion: Any?): Any?
    public override external fun invokeSuspend(result: Result<Any?>): Any?

    private companion object {
        init {
            // Loaded from the companion initializer, so the B and E functions are bound before the
            // first constructor call.
            System.loadLibrary("ipp_pttp")
            Loader.l(-1385390937)
        }

        @JvmStatic
        private external fun `$ipp_pttp$B3112d1ec`(
            flag: AtomicBoolean,
            index: Int,
            ref: Ref.ObjectRef<Any?>,
            logger: Logger,
            counter: AtomicInteger,
            flow: MutableSharedFlow<Any?>,
            completion: Continuation<*>?
        ): Array<Any?>

        @JvmStatic
        private external fun `$ipp_pttp$E3112d1ec`(target: Any?, state: Any?)
    }
}
