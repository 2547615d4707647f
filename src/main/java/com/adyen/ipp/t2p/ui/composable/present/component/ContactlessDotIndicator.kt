/*
 * Draws a row of four round dots whose colours animate in a staggered wave to show contactless
 * card-reading progress. For each dot, a target colour is chosen from the CardReadingState and
 * animated with a tween, and the resulting state fills that dot's Spacer background. Each dot's
 * finish listener wraps a ContactlessIndicatorAction that receives the reading flag, the
 * onComplete callback and one remembered counter shared by all four dots.
 */
package com.adyen.ipp.t2p.ui.composable.present.component

import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import com.adyen.ipp.api.internal.ui.theme.PosMobileDimens
import com.adyen.ipp.api.internal.ui.theme.scaled
import com.adyen.ipp.taptopay.ContactlessIndicatorAction
import kotlin.time.DurationUnit
import kotlin.time.toDuration

/**
 * Dot i starts i steps late, so the four dots begin animating at 0, 20, 40 and 60 ms.
 */
private val dotDelayStep = 20.toDuration(DurationUnit.MILLISECONDS)
/**
 * Each colour change lasts 80 ms, so the last dot settles 140 ms after the state changes.
 */
private val dotAnimationDuration = dotDelayStep * 4
private val dotSize = 10.dp

// scalable dot indicator
@Composable
internal fun ContactlessDotIndicator(
    state: CardReadingState,
    onComplete: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // Survives recomposition and is handed to every dot's listener, so all four animations work on
    // the same counter.
    var dotCounter = remember { mutableIntStateOf(0) }
    Row(
        modifier = modifier
            .padding(vertical = PosMobileDimens.paddingMedium)
            .wrapContentSize()
            .testTag("TapToPayScreen_ContactlessDotIndicator"),
        horizontalArrangement = Arrangement.spacedBy(
            PosMobileDimens.paddingLarge,
            Alignment.CenterHorizontally
        ),
        verticalAlignment = Alignment.CenterVertically
    ) {
        val animations = buildList {
            repeat(4) { i ->
                val delay = dotDelayStep * i
                val activeCall = state.isReading
                val firstDotActiveCall = i == 0 && state.showFirstDotActive
                // Error outranks reading: with both set, every dot takes the error colour, while
                // showFirstDotActive alone lights only dot 0.
                val targetColor = when {
                    state.isError -> MaterialTheme.colorScheme.error
                    activeCall || firstDotActiveCall -> MaterialTheme.colorScheme.primary
                    else -> MaterialTheme.colorScheme.tertiaryContainer
                }
                add(
                    animateColorAsState(
                        targetValue = targetColor,
                        animationSpec = tween(
                            durationMillis = dotAnimationDuration.inWholeMilliseconds.toInt(),
                            delayMillis = delay.inWholeMilliseconds.toInt()
                        ),
                        label = "",
                        finishedListener = remember(activeCall, onComplete) {
                            // Because this is keyed on activeCall and onComplete, the listener is
                            // rebuilt only when either changes, so a finishing animation reports
                            // with the latest values.
                            val action = ContactlessIndicatorAction(activeCall, onComplete, dotCounter)
                            val listener: (Color) -> Unit = { color -> action.invoke(color) }
                            listener
                        }
                    )
                )
            }
        }
        // Dots are drawn in list order, so the leftmost dot has the shortest delay.
        animations.forEach { anim ->
            Spacer(
                modifier = Modifier
                    .size(dotSize.scaled())
                    .background(anim.value, CircleShape)
            )
        }
    }
}
