/*
 * Provides copy helpers and performance-log views for TapToPayUiState. The with and reset helpers
 * change one part of the state and delegate transient handling to the screen state. The log views
 * list only selected fields. Screens with nothing to show, and a missing screen, log as null.
 */
package com.adyen.ipp.t2p.mvi

import com.adyen.ipp.api.internal.ui.media.Sound

internal fun TapToPayUiState.withSound(sound: Sound): TapToPayUiState {
    return copy(sound = sound)
}

/**
 * Delegates to the screen state's own withTransient, so how the transient is stored is decided
 * there.
 */
internal fun TapToPayUiState.withTransient(transient: TapToPayUiState.ScreenState.Transient): TapToPayUiState {
    return copy(screenState = screenState.withTransient(transient))
}

/**
 * Calls removeTransient with no argument, unlike the reducer, which names the transient to remove.
 */
internal fun TapToPayUiState.resetTransient(): TapToPayUiState {
    return copy(screenState = screenState.removeTransient())
}

/**
 * Lists screen, result, finish and sound fields, with the screen shown as its own reduced view.
 */
internal fun TapToPayUiState.toPerformanceLog(): PerformanceLog {
    return props(
        "screenState" to screenState.toPerformanceLog(),
        "shouldShowResultScreen" to shouldShowResultScreen,
        "shouldFinishActivity" to shouldFinishActivity,
        "sound" to sound,
    )
}

/**
 * Logs only what each screen displays, plus kernel data where present. The auto-dismiss delay is
 * logged as text.
 */
private fun TapToPayUiState.ScreenState?.toPerformanceLog(): PerformanceLog? {
    return when (this) {
        is TapToPayUiState.ScreenState.None -> null
        is TapToPayUiState.ScreenState.ActionRequired -> props(
            "videoName" to videoName,
            "statusText" to statusText,
            "sound" to sound,
            "isTransient" to isTransient,
            "kernelData" to kernelData?.toPerformanceLog(),
        )

        is TapToPayUiState.ScreenState.Loading -> props(
            "title" to title,
            "message" to message,
            "isTransient" to isTransient,
        )

        is TapToPayUiState.ScreenState.Result -> props(
            "title" to title,
            "message" to message,
            "additionalDetails" to additionalDetails,
            "autoDismissDelay" to autoDismissDelay.toString(),
            "kernelData" to kernelData?.toPerformanceLog(),
        )

        is TapToPayUiState.ScreenState.PresentCard -> null
        // A missing screen state logs as null, like None and PresentCard.
        null -> null
    }
}
