/*
 * Shows a large looping progress ring above a centred title and subtitle, with a huge gap between
 * them. The column is centred both ways. The caller's modifier sizes or places only the outer
 * column.
 */
package com.adyen.ipp.api.internal.ui.components.widget

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.adyen.ipp.api.internal.ui.theme.PosMobileColors
import com.adyen.ipp.api.internal.ui.theme.PosMobileDimens

/**
 * Big size looped progress indicator with a title and subtitle below it
 */
@Composable
internal fun CircularProgressIndicatorWidget(
    title: String,
    subtitle: String,
    testTag: String,
    modifier: Modifier = Modifier,
) = Column(
    modifier = modifier,
    verticalArrangement =
        Arrangement.spacedBy(
            space = PosMobileDimens.paddingHuge,
            alignment = Alignment.CenterVertically,
        ),
    horizontalAlignment = Alignment.CenterHorizontally,
) {
    // No progress value is given, so this indicator spins indefinitely instead of showing a
    // fraction.
    CircularProgressIndicator(
        modifier = Modifier.size(PosMobileDimens.circularIndicatorSize),
        color = PosMobileColors.progressSecondary,
        strokeWidth = PosMobileDimens.circularIndicatorStrokeWidth,
    )

    // The modifier is not passed on, so the text block keeps its default padding and a two-line
    // subtitle limit.
    CircularProgressIndicatorTitleWidget(title, subtitle, testTag)
}
