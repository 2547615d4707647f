/*
 * Internal continuation object holding a TapToPayViewModel, three untyped slots and a label for a
 * native invokeSuspend. Its completion must be a ContinuationImpl, and ipp_pttp is loaded in the
 * companion initializer on first class use.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "EXPOSED_PARAMETER_TYPE")

package com.adyen.ipp.taptopay

import com.adyen.ipp.t2p.ui.TapToPayViewModel
import ipp_pttp.Loader
import kotlin.coroutines.jvm.internal.ContinuationImpl

internal class ViewModelStateContinuation(
    @JvmField val viewModel: TapToPayViewModel,
    completion: ContinuationImpl
) : ContinuationImpl(completion) {

    /**
     * These slots are written and read only by native code.
     */
    @JvmField
    var savedFirst: Any? = null
    @JvmField
    var savedSecond: Any? = null
    @JvmField
    var savedThird: Any? = null
    @JvmField
    var label: Int = 0

    public override external fun invokeSuspend(result: Result<Any?>): Any?

    private companion object {
        init {
            // Runs before any native resume, because the companion is created during class
            // initialization.
            System.loadLibrary("ipp_pttp")
            Loader.l(-1383584428)
        }
    }
}
