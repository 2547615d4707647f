/*
 * Picks the present-card layout for the configured tap-to-pay animation type and draws it inside a
 * Column aligned to the top and start. The Default, Front and Directional variants all get the
 * same top bar state and present-card state. Each one wires its own callback so that it sends
 * TapToPayUserAction.ContactlessAnimationFinished through onUserAction. Default and Front always
 * get the outer padding. Directional gets it only while positionProvider returns a negative value,
 * and it is also handed positionProvider itself.
 */
package com.adyen.ipp.t2p.ui.composable.present.standard

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.adyen.ipp.api.ui.MerchantUiParameters
import com.adyen.ipp.t2p.mvi.TapToPayUiState
import com.adyen.ipp.t2p.mvi.TapToPayUserAction

/**
 * positionProvider is a lambda rather than an Int, so the position is read only where it is
 * invoked. Here that is only the Directional branch.
 */
@Composable
internal fun StandardPresentCardScreen(
    type: MerchantUiParameters.TapToPayUiParameters.TapToPayAnimationType,
    values: PaddingValues,
    state: TapToPayUiState.TopBarState,
    card: TapToPayUiState.ScreenState.PresentCard,
    positionProvider: () -> Int,
    onUserAction: (TapToPayUserAction) -> Unit,
) {
    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        when (type) {
            is MerchantUiParameters.TapToPayUiParameters.TapToPayAnimationType.Default -> {
                StandardDefaultPresentCard(
                    topBarState = state,
                    transactionState = card,
                    cardDotsCallback = { onUserAction(TapToPayUserAction.ContactlessAnimationFinished) },
                    modifier = Modifier.padding(values),
                )
            }
            is MerchantUiParameters.TapToPayUiParameters.TapToPayAnimationType.Front -> {
                // Front and Directional take their layout position from the animation type itself,
                // not from positionProvider.
                val position = type.position
                StandardFrontPresentCard(
                    state = state,
                    card = card,
                    onClick = { onUserAction(TapToPayUserAction.ContactlessAnimationFinished) },
                    modifier = Modifier.padding(values),
                    position = position,
                )
            }
            is MerchantUiParameters.TapToPayUiParameters.TapToPayAnimationType.Directional -> {
                // Any non-negative position drops the padding. remember is keyed on this flag and
                // the padding values, so the Modifier is rebuilt when either changes, not on every position change.
                val isIgnoredDisplay = positionProvider() >= 0
                // The content padding is only applied while the provided position is negative
                val topPadding = remember(isIgnoredDisplay, values) {
                    // For example, a provider returning -1 gives Modifier.padding(values). One
                    // returning 0 or 120 gives the bare Modifier, so no padding is added here.
                    if (isIgnoredDisplay) {
                        Modifier
                    } else {
                        Modifier.padding(values)
                    }
                }

                // positionProvider is passed on without being called, so the child can read the
                // current value by itself.
                StandardDirectionalPresentCard(
                    state = state,
                    card = card,
                    nfcDirectionalPosition = type.position,
                    topBarAppAction = positionProvider,
                    onBackPressed = { onUserAction(TapToPayUserAction.ContactlessAnimationFinished) },
                    modifier = topPadding,
                )
            }
        }
    }
}
