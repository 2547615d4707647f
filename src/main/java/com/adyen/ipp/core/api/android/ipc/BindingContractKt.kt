@file:JvmName("BindingContractKt")

package com.adyen.ipp.core.api.android.ipc

import kotlin.time.Duration
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.timeout

/**
 * Limits only the wait for Connected; exceeding it throws TimeoutCancellationException.
 */
private val defaultBindingTimeout = 60.toDuration(DurationUnit.SECONDS)
/**
 * Measured from the start of collection, so it includes the wait for Connected. With defaults, a
 * 40 s wait leaves the block 140 s. Only the first Connected value runs the block, and an already
 * Connected state runs it at once.
 */
private val defaultExecutionTimeout = 180.toDuration(DurationUnit.SECONDS)

/**
 * Executes the given [block] on the [BindingContract] instance only when it is in [BindingContract.BindingState.Connected].
 *
 * @param bindingTimeout The timeout for the binding service to be connected.
 * @param executionTimeout The timeout for the execution of the block.
 * @param block The block to execute with the [BindingContract] instance.
 */
@OptIn(FlowPreview::class)
suspend fun <T, Binding : BindingContract> Binding.withActiveConnection(
    bindingTimeout: Duration = defaultBindingTimeout,
    executionTimeout: Duration = defaultExecutionTimeout,
    block: suspend Binding.() -> T
): T = state
    .filter { it == BindingContract.BindingState.Connected }
    .timeout(bindingTimeout)
    .map { block(this) }
    .timeout(executionTimeout)
    .first()
