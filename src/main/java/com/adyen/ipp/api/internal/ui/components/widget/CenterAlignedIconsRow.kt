/*
 * Draws a horizontal row of tinted icons. Each icon is described by a triple of drawable resource
 * id, string resource id and test tag. An empty list draws nothing, and otherwise the icons are
 * centered as a group with even spacing between them.
 */
package com.adyen.ipp.api.internal.ui.components.widget

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.adyen.ipp.api.internal.ui.theme.PosMobileDimens
import com.adyen.ipp.api.internal.ui.theme.dpScaled
import kotlinx.collections.immutable.ImmutableList

@Composable
internal fun CenterAlignedIconsRow(
    icons: ImmutableList<Triple<Int, Int, String>>,
    modifier: Modifier = Modifier
) {
    // An empty list returns before the Row is built, so nothing is composed and the caller's
    // modifier, such as any padding it carries, takes no space.
    if (icons.isEmpty()) return

    // With spacedBy, the gap goes only between neighbours, so three icons get two gaps of
    // paddingLarge. The whole group is then centered in whatever width the modifier gives the row.
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(
            PosMobileDimens.paddingLarge,
            Alignment.CenterHorizontally
        ),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Each triple unpacks in order as drawable id, content description string id and test tag.
        // Swapping the two ints would pass a drawable id to stringResource.
        icons.forEach { (iconRes, contentDescRes, testTag) ->
            Icon(
                painter = painterResource(id = iconRes),
                contentDescription = stringResource(id = contentDescRes),
                modifier = Modifier
                    .height(height = dpScaled(22))
                    .testTag(tag = testTag),
                tint = MaterialTheme.colorScheme.tertiary
            )
        }
    }
}
