/*
 * Draws the Tap to Pay loading state. It is a full-size column: a progress indicator titled from
 * the Loading state's title and message, then a hidden button row. Test tags let UI tests find the
 * screen and its parts.
 */
package com.adyen.ipp.t2p.ui.composable

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.platform.testTag
import com.adyen.ipp.api.internal.ui.components.widget.CenterAlignedButtonRow
import com.adyen.ipp.api.internal.ui.components.widget.CircularProgressIndicatorWidget
import com.adyen.ipp.api.internal.ui.helpers.uiStringResource
import com.adyen.ipp.t2p.mvi.TapToPayUiState

@Composable
internal fun TapToPayLoadingScreen(loading: TapToPayUiState.ScreenState.Loading, modifier: Modifier = Modifier) {
    Column(
        modifier = modifier
            .fillMaxSize()
            .testTag("TapToPayLoadingScreen"),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Top,
    ) {
        // weight(1f) gives the indicator all the height left after the button row is measured. The
        // row below is drawn at alpha 0 but is still laid out, so it reserves the same space a
        // visible row would. Its empty label and no-op click mean a tap on it does nothing.
        CircularProgressIndicatorWidget(
            title = uiStringResource(loading.title),
            subtitle = uiStringResource(loading.message),
            testTag = "TapToPayResultScreen_Loading",
            modifier = Modifier
                .weight(1f)
        )

        // Invisible button row
        CenterAlignedButtonRow(label = "", onClick = {},
            testButtonTag = "TapToPayLoadingScreen_Button",
            modifier = Modifier.alpha(0f))
    }
}
