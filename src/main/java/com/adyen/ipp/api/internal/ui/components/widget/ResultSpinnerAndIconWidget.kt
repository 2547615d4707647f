/*
 * Shows a progress ring with an animated result icon at its centre, for either success or failure.
 * A remembered visible flag starts false and is set to true by a one-time effect after the first
 * composition. That switch drives three animations toward their end states: the ring fill, the
 * ring colour and the vector icon.
 */
package com.adyen.ipp.api.internal.ui.components.widget

import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.animation.graphics.res.animatedVectorResource
import androidx.compose.animation.graphics.res.rememberAnimatedVectorPainter
import androidx.compose.animation.graphics.vector.AnimatedImageVector
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import com.adyen.ipp.api.internal.ui.theme.PosMobileColors
import com.adyen.ipp.api.internal.ui.theme.PosMobileDimens
import com.adyen.ipp.api.internal.ui.theme.dpScaled
import com.adyen.ipp.api.internal.ui.theme.scaled
import com.adyen.ipp.payment.R

@Composable
fun ResultSpinnerAndIconWidget(
    success: Boolean,
    testTag: String,
    modifier: Modifier = Modifier,
    color: Color = PosMobileColors.progressSecondary,
    errorColor: Color = PosMobileColors.progressError,
) {
    // Remembered so it survives recomposition. It is the single switch that all the animations key
    // on.
    val visible: MutableState<Boolean> = remember { mutableStateOf(value = false) }

    // Duration in milliseconds, shared by the fill and colour tweens so both finish together.
    val timeSpin = 850

    // Animates from a 10% arc to a full ring. It does not start from zero, so a sliver shows
    // before the flag flips.
    val progress: State<Float> =
        animateFloatAsState(
            targetValue = if (visible.value) 1f else 0.1f,
            animationSpec = tween(timeSpin),
            label = "",
        )
    // The icon tint uses this directly with no animation, so the icon has its final colour from
    // the start.
    val iconColorRes = if (success) color else errorColor
    // Fades the ring from the neutral progress colour to the result colour over the same 850 ms.
    val spinColorRes: State<Color> =
        animateColorAsState(
            targetValue = if (visible.value) iconColorRes else PosMobileColors.progressSecondary,
            animationSpec = tween(durationMillis = timeSpin),
            label = "",
        )
    val iconRes = if (success) R.drawable.ippm_anim_result_success_trim else R.drawable.ippm_anim_result_fail_trim
    // Only used to build the test tag, for example "Result" becomes "Result_Success" or
    // "Result_Failure".
    val resultText = if (success) "Success" else "Failure"

    val vector: AnimatedImageVector = AnimatedImageVector.animatedVectorResource(id = iconRes)

    Box(
        modifier = modifier.testTag(testTag + "_" + resultText),
        contentAlignment = Alignment.Center,
    ) {
        // The progress lambda reads the animated state, so the ring redraws as the fill value
        // changes.
        CircularProgressIndicator(
            progress = { progress.value },
            modifier = Modifier.size(PosMobileDimens.circularIndicatorSize.scaled()),
            color = spinColorRes.value,
            strokeWidth = PosMobileDimens.circularIndicatorStrokeWidth,
        )

        // With atEnd false on the first frame, the painter then animates to its end when visible
        // becomes true.
        Icon(
            painter = rememberAnimatedVectorPainter(vector, atEnd = visible.value),
            contentDescription = null,
            modifier = Modifier.size(size = dpScaled(24)),
            tint = iconColorRes,
        )

        // Starts the spinner and icon animations once, on first composition
        LaunchedEffect(key1 = false) {
            // Setting this after first composition makes the animations run, rather than the
            // widget appearing already finished.
            visible.value = true
        }
    }
}
