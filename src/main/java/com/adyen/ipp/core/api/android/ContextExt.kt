package com.adyen.ipp.core.api.android

import android.content.Context
import android.content.res.Configuration
import com.google.android.play.core.splitcompat.SplitCompat
import java.util.Locale

/**
 * Creates a context configured with the given [locale] and installs
 * [SplitCompat] into it; installation failures are ignored.
 */
fun Context.recreateWithLocale(locale: Locale): Context =
    createConfigurationContext(Configuration(resources.configuration).apply { setLocale(locale) })
        .also { runCatching { SplitCompat.installActivity(it) } }
