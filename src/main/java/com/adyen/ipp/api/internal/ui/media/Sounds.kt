/*
 * Tracks every descriptor made by sound() so stopAllSounds can close those still open; each
 * descriptor gets removeSound as its onClose callback.
 */
package com.adyen.ipp.api.internal.ui.media

import android.content.Context

private val activeSounds = mutableSetOf<SoundDescriptor>()

private fun removeSound(descriptor: SoundDescriptor) {
    activeSounds -= descriptor
}

fun sound(context: Context, sound: Sound, autoCloseOnFinish: Boolean) =
    SoundDescriptor(context = context, resource = sound.resource, autoCloseOnFinish = autoCloseOnFinish, onClose = ::removeSound).apply {
        activeSounds += this
    }

fun stopAllSounds() {
    // A snapshot copy keeps the loop valid if closing a sound removes it from activeSounds.
    for (activeSound in activeSounds.toList()) {
        activeSound.close()
    }
}
