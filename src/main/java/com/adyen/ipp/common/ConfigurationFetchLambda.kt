/*
 * Suspend body that returns the configuration snapshot, taking it from memory when it can and from
 * the snapshot store otherwise. It reads the repository's state flow. A Ready state supplies the
 * snapshot directly, and any other state triggers a load from storage. Every Ok result, whether
 * from memory or from storage, is then emitted into the state flow as a new Ready state before it
 * is returned. The label tracks where the body suspended: 1 after the storage load and 2 after the
 * emit, with pendingResult carrying the result across the emit.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package com.adyen.ipp.common

import com.adyen.ipp.api.internal.configuration.ConfigurationError
import com.adyen.ipp.api.internal.configuration.ConfigurationStateHandler
import com.adyen.ipp.api.internal.configuration.model.ConfigurationSnapshot
import com.adyen.ipp.core.logging.api.d
import com.github.michaelbull.result.Err
import com.github.michaelbull.result.Ok
import com.github.michaelbull.result.Result
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.jvm.functions.Function2

internal class ConfigurationFetchLambda(
    @JvmField val configurationRepository: ConfigurationRepository,
    continuation: Continuation<Any?>?
) : SuspendLambda(2, continuation), Function2<Any?, Any?, Any?> {
    /**
     * Keeps the result while emit is suspended, so that branch 2 can return it after resuming.
     */
    @JvmField var pendingResult: Any? = null
    @JvmField var pendingSnapshot: Any? = null
    @JvmField var label: Int = 0

    /**
     * The value argument is ignored; the new instance shares only the repository and gets the
     * given completion.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> =
        ConfigurationFetchLambda(configurationRepository, completion as Continuation<Any?>)

    /**
     * Each call builds a fresh instance and starts it with a Unit result, so every invocation
     * begins at label 0.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? =
        ConfigurationFetchLambda(configurationRepository, p2 as Continuation<Any?>)
            .invokeSuspend(kotlin.Result.success(Unit))

    public override fun invokeSuspend(result: kotlin.Result<Any?>): Any? {
        var snapshotResult: Result<ConfigurationSnapshot, ConfigurationError>
        var publishSnapshot = true
        when (label) {
            0 -> {
                // Rethrows the failure if the first resume carried one.
                result.getOrThrow()
                val state = configurationRepository.stateFlow.value
                // Only a Ready state yields a snapshot. Any other state, or a Ready state whose
                // snapshot is null, becomes ConfigurationNotFoundError below.
                val snapshot = (state as? ConfigurationStateHandler.ConfigurationState.Ready)?.snapshot
                snapshotResult = if (snapshot == null) {
                    Err(ConfigurationError.ConfigurationNotFoundError)
                } else {
                    Ok(snapshot)
                }
                if (snapshotResult.isOk) {
                    configurationRepository.logger.d(
                        "ConfigurationRepository",
                        "Fetching local config from memory."
                    )
                }
                if (!snapshotResult.isOk) {
                    configurationRepository.logger.d(
                        "ConfigurationRepository",
                        "Fetching local config from storage."
                    )
                    // The label is set before the call, so that when loadSnapshot suspends, the
                    // later resume with its result lands in branch 1.
                    label = 1
                    val stored =
                        (configurationRepository.snapshotStore::loadSnapshot as (Continuation<Any?>) -> Any?)(this)
                    if (stored === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                    // Reached only when loadSnapshot returned without suspending; its return value
                    // is wrapped as the Result directly.
                    snapshotResult = Result<ConfigurationSnapshot, ConfigurationError>(stored)
                }
            }

            1 -> {
                // Resume after a suspended storage load: the resume value is the load's Result.
                snapshotResult = result.getOrThrow() as Result<ConfigurationSnapshot, ConfigurationError>
            }

            2 -> {
                snapshotResult = pendingResult as Result<ConfigurationSnapshot, ConfigurationError>
                result.getOrThrow()
                // The snapshot was already emitted before the suspension, so clearing this flag
                // stops a second emit on the way out.
                publishSnapshot = false
            }

            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        // Example: a snapshot found in memory is still emitted as a fresh Ready state, so state
        // flow collectors see it again.
        if (publishSnapshot && snapshotResult.isOk) {
            val snapshot = snapshotResult.value
            val ready = ConfigurationStateHandler.ConfigurationState.Ready(snapshot)
            pendingResult = snapshotResult
            // The label is set to 2 before emit, so that if emit suspends, the resume skips
            // straight past loading and emitting.
            label = 2
            val emitReady: suspend () -> Unit = { configurationRepository.stateFlow.emit(ready) }
            if (emitReady.startCoroutineUninterceptedOrReturn(this) === COROUTINE_SUSPENDED) {
                return COROUTINE_SUSPENDED
            }
        }
        // An Err is only logged; it is still returned to the caller below.
        if (snapshotResult.isErr) {
            configurationRepository.logger.d(
                "ConfigurationRepository",
                "Error getting local snapshot `${snapshotResult.error.toLoggableErrorString()}`."
            )
        }
        return snapshotResult
    }
}
