/*
 * A view model whose setup and logic run in native code. The public constructor passes every
 * dependency to a native builder. Element 0 of the returned array is the coroutine scope handed to
 * ViewModel, and the whole array then goes, with the instance, to a native call from init. User
 * actions enter through a, and screens observe uiState once it is assigned.
 */
package com.adyen.ipp.t2p.ui

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import com.adyen.ipp.api.internal.ui.localization.ResolveActiveLocaleHandler
import com.adyen.ipp.api.payment.TransactionRequest
import com.adyen.ipp.core.api.coroutine.CoroutineDispatcherProvider
import com.adyen.ipp.core.logging.api.Logger
import com.adyen.ipp.t2p.api.TapToPayPaymentInterface
import com.adyen.ipp.t2p.mvi.TapToPayStore
import com.adyen.ipp.t2p.mvi.TapToPayUiState
import com.adyen.ipp.t2p.mvi.TapToPayUserAction
import ipp_pttp.Loader
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.sync.Mutex

// The native initializer yields the view model scope as its first element
internal class TapToPayViewModel private constructor(
    nativeState: Array<Any?>,
) : ViewModel(nativeState[0] as CoroutineScope) {

    /**
     * The builder call is the delegation argument, so it runs before the primary constructor, the
     * ViewModel superclass and every property initializer. That is why the scope already exists
     * when ViewModel's constructor receives it.
     */
    constructor(
        savedStateHandle: SavedStateHandle,
        paymentInterface: TapToPayPaymentInterface,
        transactionRequest: TransactionRequest,
        createdAt: Long,
        mviStore: TapToPayStore,
        logger: Logger,
        dispatcherProvider: CoroutineDispatcherProvider,
        events: SharedFlow<*>,
        localeHandler: ResolveActiveLocaleHandler,
    ) : this(
        `$ipp_pttp$B247eb35b`(
            savedStateHandle,
            paymentInterface,
            transactionRequest,
            createdAt,
            mviStore,
            logger,
            dispatcherProvider,
            events,
            localeHandler
        )
    )

    // Filled in by the native initializer
    private lateinit var savedStateHandle: SavedStateHandle
    private lateinit var paymentInterface: TapToPayPaymentInterface
    private lateinit var transactionRequest: TransactionRequest
    /**
     * The defaults 0L, false, false and null are applied before the init block's native call,
     * because property initializers run in textual order.
     */
    private var createdAt: Long = 0L
    private lateinit var mviStore: TapToPayStore
    /**
     * Internal rather than private, so other code in this module can read the logger.
     */
    internal lateinit var logger: Logger
    private lateinit var events: SharedFlow<*>
    private lateinit var localeHandler: ResolveActiveLocaleHandler
    private lateinit var mutex: Mutex
    private var isStarted: Boolean = false
    private var isFinished: Boolean = false
    /**
     * Nullable and starts as null, so readers must handle the case where no deferred has been set.
     */
    private var deferred: CompletableDeferred<*>? = null

    /**
     * Anyone can read it, but only this class can assign it. Reading it before assignment throws
     * UninitializedPropertyAccessException.
     */
    lateinit var uiState: StateFlow<TapToPayUiState>
        private set

    companion object {
        @JvmField
        var instanceCount: Int = 0

        init {
            System.loadLibrary("ipp_pttp")
            Loader.l(1686834125)
        }

        @JvmStatic
        private external fun `$ipp_pttp$E247eb35b`(instance: Any?, nativeState: Any?)

        @JvmStatic
        private external fun `$ipp_pttp$B247eb35b`(
            savedStateHandle: SavedStateHandle,
            paymentInterface: TapToPayPaymentInterface,
            transactionRequest: TransactionRequest,
            createdAt: Long,
            mviStore: TapToPayStore,
            logger: Logger,
            dispatcherProvider: CoroutineDispatcherProvider,
            events: SharedFlow<*>,
            localeHandler: ResolveActiveLocaleHandler
        ): Array<Any?>

        /**
         * Static suspending entry that passes the view model and a UI state to native code.
         */
        @JvmStatic
        external suspend fun a(viewModel: TapToPayViewModel, state: TapToPayUiState)
    }

    /**
     * This init sits after every property declaration, so their initializers have already run and
     * cannot overwrite what the native call writes. Moving it above them would reset fields such
     * as isStarted back to false.
     */
    init {
        `$ipp_pttp$E247eb35b`(this@TapToPayViewModel, nativeState)
    }

    /**
     * Takes one user action into native code. It is not a suspending function, so non-coroutine
     * code such as click handlers can call it.
     */
    external fun a(userAction: TapToPayUserAction)
}
