/*
 * Suspend lambda capturing a TapToPayUserAction and a TapToPayViewModel, with create, invoke and
 * invokeSuspend all native. The public constructor obtains a state array from the B function. The
 * private constructor reads the SuspendLambda arity from slot 1 and the completion from slot 3.
 * init then passes the object and the array to the E function, after both captured properties are
 * set.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST", "EXPOSED_SUPER_CLASS")

package com.adyen.ipp.taptopay

import com.adyen.ipp.t2p.mvi.TapToPayUserAction
import com.adyen.ipp.t2p.ui.TapToPayViewModel
import ipp_pttp.Loader
import ipp_pttp.Value
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda

// The superclass arguments are prepared on the native side.
internal class TapToPayUserActionCoroutine private constructor(
    @JvmField val action: TapToPayUserAction,
    @JvmField val model: TapToPayViewModel,
    nativeState: Array<Any?>
) : SuspendLambda((nativeState[1] as Value).i, nativeState[3] as Continuation<Any?>?), Function2<Any?, Any?, Any?> {

    /**
     * Its 0 is assigned before init, so the E function can set it without being overwritten.
     */
    @JvmField
    var label: Int = 0

    init {
        // Both action and model are already assigned when this runs.
        `$ipp_pttp$E17eb7348`(this, nativeState)
    }

    /**
     * Public constructor; the array exists only to feed the superclass call and init.
     */
    constructor(action: TapToPayUserAction, model: TapToPayViewModel, completion: Continuation<Any?>?) :
        this(action, model, `$ipp_pttp$B17eb7348`(action, model, completion))

    /**
     * Native entry points; invoke takes a receiver and the completion.
     */
    public override external fun create(value: Any?, completion: Continuation<*>): Continuation<Unit>
    public override external fun invoke(receiver: Any?, completion: Any?): Any?
    public override external fun invokeSuspend(result: Result<Any?>): Any?

    private companion object {
        init {
            // The companion loads the library, so the B function is bound before first
            // construction.
            System.loadLibrary("ipp_pttp")
            Loader.l(-258624343)
        }

        @JvmStatic
        private external fun `$ipp_pttp$B17eb7348`(
            action: TapToPayUserAction,
            model: TapToPayViewModel,
            completion: Continuation<*>?
        ): Array<Any?>

        @JvmStatic
        private external fun `$ipp_pttp$E17eb7348`(target: Any?, state: Any?)
    }
}
