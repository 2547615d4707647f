/*
 * Stacks a centred title over a secondary-coloured subtitle in a column, with the two lines spaced
 * a small gap apart and centred vertically. The caller's test tag is applied to the column and,
 * with suffixes, to each text.
 */
package com.adyen.ipp.api.internal.ui.components.widget

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.style.TextAlign
import com.adyen.ipp.api.internal.ui.theme.PosMobileDimens

/**
 * Text with title and subtitle without any loader
 */
@Composable
internal fun CircularProgressIndicatorTitleWidget(
    title: String,
    subtitle: String?,
    testTag: String,
    modifier: Modifier = Modifier,
    maxLines : Int = 2
) = Column(
    modifier = Modifier
        .padding(horizontal = PosMobileDimens.paddingMedium)
        .then(modifier)
        .testTag(testTag),
    verticalArrangement = Arrangement.spacedBy(
        space = PosMobileDimens.paddingExtraSmall,
        alignment = Alignment.CenterVertically,
    ),
    horizontalAlignment = Alignment.CenterHorizontally,
) {
    // The title has no line limit, so long titles wrap freely. With a testTag of "Pay" this text
    // is tagged "Pay_TitleText".
    Text(
        text = title,
        modifier = Modifier.testTag(testTag + "_TitleText"),
        textAlign = TextAlign.Center,
        style = MaterialTheme.typography.titleLarge,
    )
    // A null subtitle is shown as an empty Text rather than omitted, so the tagged node still
    // exists for tests. Only the subtitle is cut at maxLines.
    Text(
        text = subtitle ?: "",
        modifier = Modifier.testTag(testTag + "_SubtitleText"),
        color = MaterialTheme.colorScheme.secondary,
        textAlign = TextAlign.Center,
        maxLines = maxLines,
        style = MaterialTheme.typography.bodyLarge,
    )
}
