package com.adyen.ipp.api.sync

import android.content.Context
import android.graphics.drawable.AdaptiveIconDrawable
import android.graphics.drawable.Drawable
import androidx.appcompat.content.res.AppCompatResources
import com.adyen.ipp.core.R

/**
 * Resolves which icon resource ID should be used in the sync foreground service notification.
 *
 * Prefers the host application icon. If the host icon is 0, cannot be loaded, or is an
 * [AdaptiveIconDrawable], the bundled fallback icon resource ID is used.
 */
internal class NotificationIconProvider(
    context: Context,
    private val drawableLoader: DrawableLoader = DrawableLoader { resourceId ->
        AppCompatResources.getDrawable(context, resourceId)
    },
    private val fallbackIconRes: Int = R.drawable.ippm_ic_notification_sync
) {
    fun resolve(appIconRes: Int): Int {
        // A loader exception is handled like a missing drawable, so resolving never throws and
        // falls back to the bundled icon.
        val drawable = try {
            drawableLoader.load(appIconRes)
        } catch (exception: Exception) {
            null
        }

        // An ID of 0 takes the fallback even if the loader returned a drawable for it. Adaptive
        // icons are also replaced, whatever else they contain.
        return when {
            appIconRes == 0 -> fallbackIconRes
            drawable == null -> fallbackIconRes
            drawable is AdaptiveIconDrawable -> fallbackIconRes
            else -> appIconRes
        }
    }

    internal fun interface DrawableLoader {
        fun load(resourceId: Int): Drawable?
    }
}
