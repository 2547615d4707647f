/*
 * Renders a success or failure result screen inside a Material 3 Scaffold and passes the title,
 * message, details and button settings on to ResultWidget. When onBack is given, a top app bar
 * with a back arrow is shown and the system back action is intercepted, and both call the same
 * callback. When onBack is null there is no top bar and back is left to other handlers.
 */
package com.adyen.ipp.api.internal.ui.components

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.adyen.ipp.api.internal.ui.components.widget.ResultWidget

@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun ResultLayout(
    isSuccess: Boolean,
    title: String,
    modifier: Modifier = Modifier,
    message: String? = null,
    details: String? = null,
    buttonText: String? = null,
    onButtonClick: () -> Unit = {},
    onBack: (() -> Unit)? = null,
) {
    // The Scaffold's padding values are applied to ResultWidget so that its content is not drawn
    // under the top bar.
    Scaffold(
        modifier = modifier,
        topBar = {
            // The top bar and back handling only exist when a back action is given
            if (onBack != null) {
                BackHandler(enabled = true, onBack = onBack)
                TopAppBar(
                    title = {},
                    navigationIcon = {
                        IconButton(
                            onClick = { onBack() },
                            modifier = Modifier.size(48.dp),
                        ) {
                            // contentDescription is null, so screen readers get no label for this
                            // button.
                            Icon(
                                Icons.AutoMirrored.Filled.ArrowBack,
                                contentDescription = null,
                            )
                        }
                    },
                )
            }
        },
    ) { paddingValues ->
        ResultWidget(
            isSuccess = isSuccess,
            title = title,
            modifier = Modifier.padding(paddingValues),
            subtitle = message,
            notification = details,
            buttonText = buttonText,
            onDone = onButtonClick,
        )
    }
}
