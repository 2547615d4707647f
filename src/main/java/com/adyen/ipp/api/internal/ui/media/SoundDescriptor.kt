/*
 * Wraps one raw audio resource in a lazily created MediaPlayer that can be restarted, stopped and
 * closed. start creates the player on first use, or stops, re-prepares and replays an existing
 * one. close releases the player and calls onClose once per start, because start clears the closed
 * flag. With autoCloseOnFinish, the end of playback closes the descriptor, and the next start
 * builds a fresh player.
 */
package com.adyen.ipp.api.internal.ui.media

import android.content.Context
import android.media.MediaPlayer
import androidx.annotation.RawRes
import java.io.Closeable

class SoundDescriptor(
    private val context: Context,
    @RawRes private val resource: Int,
    private val autoCloseOnFinish: Boolean = false,
    private val onClose: (SoundDescriptor) -> Unit
) : Closeable {

    private var player: MediaPlayer? = null
    private var closed: Boolean = false

    override fun close() {
        player?.release()
        player = null
        if (!closed) {
            closed = true
            onClose(this)
        }
    }

    internal fun createPlayer(): MediaPlayer =
        MediaPlayer.create(context, resource)

    fun start() {
        closed = false
        // Restart an existing player from the beginning (stopped, it must be prepared again), or
        // create one lazily on first use.
        player?.apply {
            stop()
            prepare()
            start()
        } ?: createPlayer().also {
            player = it
            if (autoCloseOnFinish) {
                it.setOnCompletionListener(::onPlaybackCompleted)
            }
        }.start()
    }

    fun stop() {
        player?.stop()
    }

    private fun onPlaybackCompleted(player: MediaPlayer) {
        close()
    }
}
