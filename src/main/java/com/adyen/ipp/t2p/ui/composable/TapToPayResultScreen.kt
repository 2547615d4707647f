/*
 * Shows a finished Tap to Pay result. A ResultWidget is filled from the Result state's success
 * flag, title, subtitle and optional details. Its Done button calls onDone, and the system back
 * action is sent to onBack while this screen is composed.
 */
package com.adyen.ipp.t2p.ui.composable

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import com.adyen.ipp.api.internal.ui.components.widget.ResultWidget
import com.adyen.ipp.api.internal.ui.helpers.resolve
import com.adyen.ipp.api.internal.ui.helpers.uiStringResource
import com.adyen.ipp.api.internal.ui.theme.PosMobileColors
import com.adyen.ipp.core.R
import com.adyen.ipp.t2p.mvi.TapToPayUiState

@Composable
internal fun TapToPayResultScreen(
    result: TapToPayUiState.ScreenState.Result,
    onDone: () -> Unit,
    onBack: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // enabled is fixed at true, so while this is composed, back presses reach onBack instead of
    // the default back behavior.
    BackHandler(enabled = true, onBack = onBack)

    Column(
        modifier = modifier
            .testTag("TapToPayResultScreen"),
        horizontalAlignment = Alignment.Start,
        verticalArrangement = Arrangement.Top,
    ) {
        // details is nullable. When it is absent, null is passed as the notification and the
        // widget gets no notification text.
        ResultWidget(
            isSuccess = result.isSuccess,
            title = result.title.resolve(),
            subtitle = result.subtitle.resolve(),
            notification = result.details?.resolve(),
            buttonText = uiStringResource(R.string.ippm_common_button_done),
            loadingProgressColor = PosMobileColors.progressPrimary,
            onDone = onDone
        )
    }
}
