/*
 * Suspend lambda of three parameters (collector, state, locale) with two nullable slots for a
 * TapToPayUiState and a LocaleSelectionState. invoke and invokeSuspend are native. The public
 * constructor passes only the completion to the B function. The private constructor reads the
 * arity from slot 0 and the completion from slot 2. init then passes the object and the array to
 * the E function.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST", "EXPOSED_SUPER_CLASS")

package com.adyen.ipp.taptopay

import com.adyen.ipp.api.internal.ui.localization.LocaleSelectionState
import com.adyen.ipp.t2p.mvi.TapToPayUiState
import ipp_pttp.Loader
import ipp_pttp.Value
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda

// The superclass arguments are prepared on the native side.
internal class UiStateLocaleCoroutine private constructor(
    nativeState: Array<Any?>
) : SuspendLambda((nativeState[0] as Value).i, nativeState[2] as Continuation<Any?>?),
    Function3<Any?, Any?, Any?, Any?> {

    /**
     * Both slots start null; nothing in this class fills them.
     */
    @JvmField
    var uiState: TapToPayUiState? = null
    @JvmField
    var localeState: LocaleSelectionState? = null

    init {
        // Runs after both slots are set to null, so values the E function stores survive.
        `$ipp_pttp$E058a35c1`(this, nativeState)
    }

    /**
     * The only captured input is the completion; everything else comes from the native array.
     */
    constructor(completion: Continuation<Any?>?) : this(`$ipp_pttp$B058a35c1`(completion))

    /**
     * Three-argument invoke; unlike the two-argument lambdas here, it has no create override.
     */
    public override external fun invoke(collector: Any?, state: Any?, locale: Any?): Any?
    public override external fun invokeSuspend(result: Result<Any?>): Any?

    private companion object {
        init {
            // Loads the library with the class, before the constructor reaches the B function.
            System.loadLibrary("ipp_pttp")
            Loader.l(1745963282)
        }

        @JvmStatic
        private external fun `$ipp_pttp$B058a35c1`(completion: Continuation<*>?): Array<Any?>

        @JvmStatic
        private external fun `$ipp_pttp$E058a35c1`(target: Any?, state: Any?)
    }
}
