package com.adyen.ipp.api.internal.ui.effects

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import kotlinx.coroutines.delay

/**
 * Evaluated only on the first composition; when restored from saved state, the saved time is used
 * instead.
 */
private fun startTimeState() = mutableLongStateOf(System.currentTimeMillis())

/**
 * A composable that executes a callback only after a specified duration has elapsed
 * since the composable first appeared.
 *
 * Unlike standard [LaunchedEffect], this effect persists across configuration changes
 * (like screen rotation) because it stores its start time in [rememberSaveable].
 * This means if the user rotates the screen, the timer continues from the original
 * start time rather than restarting.
 *
 * @param timeout The time in milliseconds to wait before the block is invoked. If it
 *   has already elapsed, the block will be invoked immediately.
 * @param block The callback to execute when the timeout elapses. Wrapped in
 *   [rememberUpdatedState] to ensure the latest version is always executed.
 */
@Composable
fun DelayEffect(timeout: Long, block: () -> Unit) {
    // Saved across activity recreation, so the timeout counts from the first appearance. For
    // example, timeout 5000 and a rotation at 3000 leave a delay of 2000.
    val startTime by rememberSaveable { startTimeState() }
    var timeoutReached by remember {
        mutableStateOf((System.currentTimeMillis() - startTime) >= timeout)
    }
    val currentBlock by rememberUpdatedState(block)

    // Keyed on Unit, so a changed timeout does not restart the wait.
    LaunchedEffect(Unit) {
        if (!timeoutReached) {
            // Wait only for the part of the timeout that has not elapsed yet
            delay(timeout - (System.currentTimeMillis() - startTime))
            timeoutReached = true
        }
        // Runs once each time this effect enters composition. After a recreation past the timeout,
        // the block runs again straight away.
        currentBlock()
    }
}
