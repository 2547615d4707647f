package com.adyen.ipp.api.internal.ui.helpers

import androidx.compose.runtime.Composable
import com.adyen.ipp.core.api.android.resource.ResourceManager
import com.adyen.ipp.core.api.android.ui.UiString

/** Resolves this [UiString] to a [String] using the current [ResourceManager]. */
@Composable
internal fun UiString.resolve(
    resourceManager: ResourceManager = localResourceManager.current
): String = resourceManager.resolveUiString(this)

/** Resolves a string resource [resId] to a [String]. */
@Composable
public fun uiStringResource(resId: Int): String = UiString.Resource(resId).resolve()
