/*
 * Two composables start a Sound when it enters composition or changes. AutoDisposeSoundEffect
 * passes true to sound and never closes the descriptor itself. SoundEffect passes false and closes
 * the descriptor on dispose or when the sound changes.
 */
package com.adyen.ipp.api.internal.ui.media

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.platform.LocalContext

@Composable
internal fun AutoDisposeSoundEffect(sound: Sound) {
    val soundDescriptor = sound(LocalContext.current, sound, true)
    LaunchedEffect(sound) {
        soundDescriptor.start()
    }
}

@Composable
internal fun SoundEffect(sound: Sound) {
    val soundDescriptor = sound(LocalContext.current, sound, false)
    DisposableEffect(sound) {
        soundDescriptor.start()
        onDispose {
            soundDescriptor.close()
        }
    }
}
