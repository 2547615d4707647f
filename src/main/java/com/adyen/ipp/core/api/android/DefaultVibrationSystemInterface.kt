package com.adyen.ipp.core.api.android

import android.content.Context
import android.os.Build
import android.os.VibrationEffect
import android.os.Vibrator
import android.os.VibratorManager

internal class DefaultVibrationSystemInterface(
    applicationContext: Context,
) : VibrationSystemInterface {

    private val vibratorLazy =
        lazy { resolveVibrator(applicationContext) }

    override fun vibrate(effect: VibrationEffect) {
        // Cancel the ongoing vibration before starting the new effect.
        vibratorLazy.value.cancel()
        vibratorLazy.value.vibrate(effect)
    }

    companion object {
        @Suppress("DEPRECATION")
        private fun resolveVibrator(context: Context): Vibrator {
            return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                /*
                Use the VibratorManager class as a starting point for controlling vibrations.
                 */
                (context.getSystemService(Context.VIBRATOR_MANAGER_SERVICE) as VibratorManager).defaultVibrator
            } else {
                /*
                In Android 11 (API level 30) and lower, your app can get a reference to the
                singleton device vibrator using the deprecated method below.
                 */
                context.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
            }
        }
    }
}
