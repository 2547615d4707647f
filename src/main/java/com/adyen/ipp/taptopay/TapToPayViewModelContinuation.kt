/*
 * Suspend lambda capturing only a TapToPayViewModel, with create, invoke and invokeSuspend native.
 * Two untyped slots and a label hold its state. The public constructor gets a state array from the
 * B function. The private constructor reads the arity from slot 1 and the completion from slot 2.
 * init passes the object and the array to the E function.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST", "EXPOSED_SUPER_CLASS")

package com.adyen.ipp.taptopay

import com.adyen.ipp.t2p.ui.TapToPayViewModel
import ipp_pttp.Loader
import ipp_pttp.Value
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda

// The superclass arguments are prepared on the native side.
internal class TapToPayViewModelContinuation private constructor(
    @JvmField val viewModel: TapToPayViewModel,
    nativeState: Array<Any?>
) : SuspendLambda((nativeState[1] as Value).i, nativeState[2] as Continuation<Any?>?), Function2<Any?, Any?, Any?> {

    /**
     * savedFirst, label and savedSecond are all declared above init, so their initial values are
     * in place before the E function runs.
     */
    @JvmField
    var savedFirst: Any? = null
    @JvmField
    var label: Int = 0
    @JvmField
    var savedSecond: Any? = null

    init {
        // Runs after viewModel and the three slots are initialized.
        `$ipp_pttp$E37c45993`(this, nativeState)
    }

    /**
     * Public path; a null completion is forwarded to the native builder unchanged.
     */
    constructor(viewModel: TapToPayViewModel, completion: Continuation<Any?>?) :
        this(viewModel, `$ipp_pttp$B37c45993`(viewModel, completion))

    /**
     * All three overrides are implemented in ipp_pttp.
     */
    public override external fun create(value: Any?, completion: Continuation<*>): Continuation<Unit>
    public override external fun invoke(receiver: Any?, completion: Any?): Any?
    public override external fun invokeSuspend(result: Result<Any?>): Any?

    private companion object {
        init {
            // Loading in the companion initializer binds the B and E functions before the
            // constructor calls them.
            System.loadLibrary("ipp_pttp")
            Loader.l(1931933029)
        }

        @JvmStatic
        private external fun `$ipp_pttp$B37c45993`(viewModel: TapToPayViewModel, completion: Continuation<*>?): Array<Any?>

        @JvmStatic
        private external fun `$ipp_pttp$E37c45993`(target: Any?, state: Any?)
    }
}
