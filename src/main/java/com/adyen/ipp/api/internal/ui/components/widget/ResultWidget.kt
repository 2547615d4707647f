package com.adyen.ipp.api.internal.ui.components.widget

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag

import com.adyen.ipp.api.internal.ui.theme.PosMobileColors
import com.adyen.ipp.api.internal.ui.theme.PosMobileDimens

/**
 * Composable function that generates the result screen for the payment process.
 *
 * @param isSuccess Whether the payment was successful.
 * @param title The title text to be displayed.
 * @param modifier The modifier to be applied to the composables.
 * @param buttonText The button text to be displayed. If `null` or blank, the button is made fully transparent.
 * @param onDone Callback invoked when the "Done" button is clicked.
 */
@Composable
fun ResultWidget(
    isSuccess: Boolean,
    title: String,
    modifier: Modifier = Modifier,
    subtitle: String? = null,
    notification: String? = null,
    content: @Composable () -> Unit = {},
    buttonText: String? = null,
    onDone: () -> Unit = {},
    loadingProgressColor: Color = PosMobileColors.progressSecondary,
) {
    // Top content comes first, then the weighted middle column fills the remaining height, pushing
    // the button row to the bottom.
    Column(
        modifier = modifier.testTag("PaymentResultScreen"),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {

        //Show the top content when present
        content()

        // Center-aligned spinner(in progress)/icon(done)
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.spacedBy(PosMobileDimens.paddingHuge, Alignment.CenterVertically),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {

            // Spinner/icon element
            ResultSpinnerAndIconWidget(
                success = isSuccess,
                testTag = "PaymentResultScreen_Icon",
                color = loadingProgressColor,
            )

            // Title, Subtitle and Notification
            Column(
                verticalArrangement = Arrangement.spacedBy(PosMobileDimens.paddingExtraSmall),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {

                // The title gets two lines without a notification and one line with it, so the
                // text block stays about the same height.
                CircularProgressIndicatorTitleWidget(
                    title = title,
                    subtitle = subtitle,
                    testTag = "PaymentResultScreen_Text",
                    maxLines = if (notification == null) 2 else 1
                )

                // Only a null notification skips this; an empty string still adds the row and
                // still drops the title to one line.
                if (notification != null) {
                    TransactionDetailsText(
                        text = notification,
                        tag = "PaymentResultScreen_Notification"
                    )
                }
            }
        }

        // The button is always composed and only hidden with alpha 0 when buttonText is null or
        // blank, so its height stays reserved and the weighted column above keeps the same size
        // whether or not the button shows.
        CenterAlignedButtonRow(
            label = buttonText ?: "",
            onClick = onDone,
            testButtonTag = "PaymentResultScreen_DoneButton",
            modifier = Modifier.alpha(if (!buttonText.isNullOrBlank()) 1f else 0f)
        )
    }
}
