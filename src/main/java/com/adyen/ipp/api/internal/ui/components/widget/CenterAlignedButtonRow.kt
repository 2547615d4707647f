/*
 * Shows one button centered in a full-width row, with the caller's label, click handler, test tag
 * and enabled flag passed straight through. The button has a fixed height and medium padding, and
 * the row always fills the available width.
 */
package com.adyen.ipp.api.internal.ui.components.widget

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import com.adyen.ipp.api.internal.ui.theme.PosMobileDimens

@Composable
internal fun CenterAlignedButtonRow(
    label: String,
    onClick: () -> Unit,
    testButtonTag: String,
    modifier: Modifier = Modifier,
    isEnabled: Boolean = true,
) {
    // The row is sized to full width first and the caller's modifier is chained after it. A caller
    // can add constraints or decoration but cannot undo the full width.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .then(modifier),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.Top
    ) {
        // Padding is applied before height, so the 48dp covers the button itself and the padding
        // adds space around it.
        Button(
            modifier = Modifier
                .padding(PosMobileDimens.paddingMedium)
                .height(48.dp)
                .testTag(testButtonTag),
            enabled = isEnabled,
            onClick = onClick
        ) {
            Text(text = label)
        }
    }
}
