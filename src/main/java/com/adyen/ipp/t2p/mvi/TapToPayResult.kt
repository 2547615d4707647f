/*
 * Declares the results of the Tap to Pay flow: three screen results with a sessionId and the
 * fields of a TapToPayUiState screen state, three payload-free data objects, and a lone sound.
 */
package com.adyen.ipp.t2p.mvi

import androidx.annotation.StringRes
import com.adyen.ipp.core.api.android.ui.UiString
import com.adyen.ipp.core.api.mvi.MviResult

/**
 * What the processor emits for the reducer to fold into the UI state.
 */
internal sealed interface TapToPayResult : MviResult {

    /**
     * Same fields as ScreenState.ActionRequired, minus kernelData and transients.
     */
    data class ActionRequiredScreen(
        val sessionId: Int,
        val videoName: String?,
        val statusText: UiString?,
        val sound: com.adyen.ipp.api.internal.ui.media.Sound?,
    ) : TapToPayResult

    /**
     * ScreenState.Loading without transients, plus isCancelEnabled, which that state does not
     * hold.
     */
    data class LoadingScreen(
        val sessionId: Int,
        @StringRes val title: Int,
        @StringRes val message: Int,
        val isCancelEnabled: Boolean,
    ) : TapToPayResult

    /**
     * Same fields, in the same order, as ScreenState.Result.
     */
    data class FinalScreen(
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
        val kernelData: TapToPayUiState.KernelData?,
    ) : TapToPayResult

    data object Reset : TapToPayResult

    data object Exit : TapToPayResult

    data object PinCancellation : TapToPayResult

    data class Sound(val sound: com.adyen.ipp.api.internal.ui.media.Sound) : TapToPayResult
}
