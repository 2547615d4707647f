/*
 * Renders a full-screen list with a title above a scrollable column of tappable cards, one per
 * selectable item, and reports the tapped item to the caller. SelectionScreen resolves the title,
 * lays the items out lazily and builds a click action for each card. SelectableCard draws one
 * rounded, clickable row showing the item's resolved text.
 */
package com.adyen.ipp.api.internal.ui.screens

import android.os.Parcelable
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp
import com.adyen.ipp.api.internal.ui.helpers.resolve
import com.adyen.ipp.api.internal.ui.theme.PosMobileDimens
import com.adyen.ipp.core.api.android.ui.UiString
import kotlinx.collections.immutable.ImmutableList

@Composable
fun <T : Parcelable> SelectionScreen(
    title: UiString,
    selectableItems: ImmutableList<SelectableItem<T>>,
    onItemSelected: (SelectableItem<T>) -> Unit,
    modifier: Modifier = Modifier
) {
    // Keeping the callback in a State object gives the per-item remember below a key that does not
    // change across recompositions, so actions are not rebuilt each time the caller passes a new
    // lambda.
    val onItemSelectedState = rememberUpdatedState(newValue = onItemSelected)
    Surface(
        modifier = modifier.fillMaxSize(),
        color = MaterialTheme.colorScheme.background
    ) {
        Column {
            // Font padding is turned off so the 32sp line height alone sets the title's vertical
            // space.
            Text(
                text = title.resolve(),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = PosMobileDimens.paddingMedium)
                    .padding(bottom = PosMobileDimens.paddingMedium),
                color = MaterialTheme.colorScheme.onSurface,
                textAlign = TextAlign.Start,
                style = TextStyle(
                    fontSize = 24.sp,
                    lineHeight = 32.sp,
                    fontWeight = FontWeight(500),
                    letterSpacing = 0.sp,
                    platformStyle = PlatformTextStyle(includeFontPadding = false),
                )
            )

            // Only visible cards are composed, with horizontal padding matching the title and
            // paddingSmall between cards.
            LazyColumn(
                contentPadding = PaddingValues(horizontal = PosMobileDimens.paddingMedium),
                verticalArrangement = Arrangement.spacedBy(space = PosMobileDimens.paddingSmall)
            ) {
                // No key is passed, so each card's remembered state follows its list position
                // rather than the item's id.
                items(selectableItems) { item ->
                    // Reads the latest callback so a recomposed caller's lambda is used on click
                    val action: () -> Unit = remember(onItemSelectedState, item) {
                        { onItemSelectedState.value(item) }
                    }
                    SelectableCard(item = item, onClick = action)
                }
            }
        }
    }
}

@Composable
private fun SelectableCard(
    item: SelectableItem<*>,
    onClick: () -> Unit
) {
    // Clip comes before background and clickable so both the fill and the press ripple keep the
    // rounded corners, and padding comes last so the whole padded area stays tappable.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(PosMobileDimens.paddingMedium))
            .background(MaterialTheme.colorScheme.surfaceVariant)
            .clickable(onClick = onClick)
            .padding(PosMobileDimens.paddingMedium),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Only the item's text is shown; its id and data are not displayed and reach the caller
        // only through the click callback.
        Text(
            text = item.text.resolve(),
            color = MaterialTheme.colorScheme.onSurface,
            style = MaterialTheme.typography.bodyLarge,
        )
    }
}
