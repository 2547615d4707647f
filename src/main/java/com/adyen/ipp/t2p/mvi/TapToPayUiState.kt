package com.adyen.ipp.t2p.mvi

import android.os.Parcelable
import androidx.annotation.StringRes
import com.adyen.ipp.api.internal.payment.ui.DisplayAmount
import com.adyen.ipp.api.internal.ui.media.Sound
import com.adyen.ipp.core.api.android.ui.UiString
import com.adyen.ipp.core.api.mvi.UiState
import kotlinx.parcelize.Parcelize

/**
 * What the Tap to Pay screen shows: the screen state, the sound to play and whether the result
 * screen may be shown or the activity must finish.
 */
@Parcelize
internal data class TapToPayUiState(
    val screenState: ScreenState = ScreenState.None,
    val shouldShowResultScreen: Boolean = true,
    val shouldFinishActivity: Boolean = false,
    val sound: Sound? = null,
    val kernelData: KernelData? = null,
) : UiState {

    /**
     * Kernel data that goes with a screen, kept for the verbose log.
     */
    @Parcelize
    data class KernelData(val tags: Map<String, String>) : Parcelable {
        fun toPerformanceLog(): PerformanceLog = props(*tags.toList().toTypedArray())
    }

    /**
     * The amount and title shown above the present-card animation.
     */
    @Parcelize
    data class TopBarState(
        val title: UiString,
        val amount: DisplayAmount?,
    ) : Parcelable

    /**
     * Screen configuration the UI starts with.
     */
    @Parcelize
    data class InitialConfiguration(val isLandscape: Boolean) : Parcelable

    sealed interface ScreenState : State {

        /**
         * Overlays on the current screen; a screen with any of them counts as transient.
         */
        sealed interface Transient : Parcelable {
            @Parcelize
            data object CancellationPending : Transient
        }

        fun withTransient(transient: Transient): ScreenState = when (this) {
            is ActionRequired -> copy(transients = transients + transient)
            is Loading -> copy(transients = transients + transient)
            else -> this
        }

        /**
         * Removes the given overlay, or all of them when none is given.
         */
        fun removeTransient(transient: Transient? = null): ScreenState = when (this) {
            is ActionRequired -> copy(transients = if (transient == null) emptySet() else transients - transient)
            is Loading -> copy(transients = if (transient == null) emptySet() else transients - transient)
            else -> this
        }

        @Parcelize
        data object None : ScreenState

        @Parcelize
        data class ActionRequired(
            val sessionId: Int,
            val videoName: String?,
            val statusText: UiString?,
            val sound: Sound?,
            val kernelData: KernelData?,
            val transients: Set<Transient> = emptySet(),
        ) : ScreenState {
            val isTransient: Boolean get() = transients.isNotEmpty()
        }

        @Parcelize
        data class Loading(
            val sessionId: Int,
            @StringRes val title: Int,
            @StringRes val message: Int,
            val transients: Set<Transient> = emptySet(),
        ) : ScreenState {
            val isTransient: Boolean get() = transients.isNotEmpty()
        }

        @Parcelize
        data class Result(
            val sessionId: Int,
            val status: Boolean,
            val title: UiString,
            val message: UiString,
            val additionalDetails: UiString?,
            val autoDismissDelay: Long,
            val protectTapApps: Boolean,
            val isInterrupted: Boolean,
            val requiresReplacementReceipt: Boolean,
            val requiresMerchantReceipt: Boolean,
            val kernelData: KernelData?,
        ) : ScreenState {
            val isSuccess: Boolean get() = status
            val subtitle: UiString get() = message
            val details: UiString? get() = additionalDetails
        }

        /**
         * The card reading progress while the customer is asked to present a card.
         */
        @Parcelize
        data class PresentCard(
            val isReading: Boolean,
            val isDetected: Boolean,
            val isFailed: Boolean,
            val presentCardText: UiString?,
            val transactionDetails: UiString?,
        ) : ScreenState
    }
}

/**
 * The progress states a screen state can be in; Idle and SelectApplication are the idle ones.
 */
internal sealed interface State : Parcelable {
    @Parcelize
    data object Idle : State

    @Parcelize
    data object SelectApplication : State

    companion object {
        const val MAX_SESSION_ID: Int = Int.MAX_VALUE
    }
}

internal val TapToPayInitialState: TapToPayUiState = TapToPayUiState()

/**
 * Fields for the verbose log; null values add no entry.
 */
internal typealias PerformanceLog = Map<String, Any>

internal fun props(vararg entries: Pair<String, Any?>): PerformanceLog =
    entries.mapNotNull { (key, value) -> value?.let { key to it } }.toMap()
