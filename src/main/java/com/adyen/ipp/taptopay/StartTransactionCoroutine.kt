/*
 * Suspend lambda capturing a TapToPayViewModel and an Activity, with create, invoke and
 * invokeSuspend all native. StartTransactionForActivityAction launches it with a null completion.
 * The public constructor fetches a state array from the B function. The private constructor takes
 * the arity from slot 1 and the completion from slot 3. init passes both to the E function.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST", "EXPOSED_SUPER_CLASS")

package com.adyen.ipp.taptopay

import android.app.Activity
import com.adyen.ipp.t2p.ui.TapToPayViewModel
import ipp_pttp.Loader
import ipp_pttp.Value
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda

// The superclass arguments are prepared on the native side.
internal class StartTransactionCoroutine private constructor(
    @JvmField val model: TapToPayViewModel,
    @JvmField val activity: Activity,
    nativeState: Array<Any?>
) : SuspendLambda((nativeState[1] as Value).i, nativeState[3] as Continuation<Any?>?), Function2<Any?, Any?, Any?> {

    /**
     * Set to 0 before the init block runs, since property initializers and init blocks execute in
     * declaration order.
     */
    @JvmField
    var label: Int = 0

    init {
        // Sees model and activity already assigned.
        `$ipp_pttp$Ede5e721f`(this, nativeState)
    }

    /**
     * A null completion is passed through to the native state builder.
     */
    constructor(model: TapToPayViewModel, activity: Activity, completion: Continuation<Any?>?) :
        this(model, activity, `$ipp_pttp$Bde5e721f`(model, activity, completion))

    /**
     * Bound to ipp_pttp; the Function2 shape is what lets launch accept this object as a
     * CoroutineScope block.
     */
    public override external fun create(value: Any?, completion: Continuation<*>): Continuation<Unit>
    public override external fun invoke(receiver: Any?, completion: Any?): Any?
    public override external fun invokeSuspend(result: Result<Any?>): Any?

    private companion object {
        init {
            // The library loads with the class, before the first constructor call reaches the B
            // function.
            System.loadLibrary("ipp_pttp")
            Loader.l(123024738)
        }

        @JvmStatic
        private external fun `$ipp_pttp$Bde5e721f`(
            model: TapToPayViewModel,
            activity: Activity,
            completion: Continuation<*>?
        ): Array<Any?>

        @JvmStatic
        private external fun `$ipp_pttp$Ede5e721f`(target: Any?, state: Any?)
    }
}
