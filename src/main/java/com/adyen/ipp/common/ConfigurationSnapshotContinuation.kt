/*
 * Continuation frame for ConfigurationRepository.fetchLocalConfiguration. When resumed, it stores
 * the resume value, sets the top bit of label and calls fetchLocalConfiguration again with itself
 * as the continuation, so that the call carries on from this frame rather than from a new one.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_SUPER_CLASS")

package com.adyen.ipp.common

import com.adyen.ipp.api.internal.configuration.ConfigurationError
import com.adyen.ipp.api.internal.configuration.model.ConfigurationSnapshot
import com.github.michaelbull.result.Result
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.ContinuationImpl

internal class ConfigurationSnapshotContinuation(
    @JvmField val configurationRepository: ConfigurationRepository,
    continuation: ContinuationImpl
) : ContinuationImpl(continuation) {
    @JvmField var result: Any? = null
    @JvmField var label: Int = 0

    public override fun invokeSuspend(result: kotlin.Result<Any?>): Any? {
        this.result = result.value
        // ORing with Int.MIN_VALUE sets only the sign bit. For example, label 1 becomes
        // 0x80000001, marking the frame as one being resumed while keeping the low bits.
        this.label = label or Int.MIN_VALUE
        val fetchLocalConfigurationResult = (configurationRepository::fetchLocalConfiguration as (kotlin.coroutines.Continuation<Any?>) -> Any?)(this)
        return if (fetchLocalConfigurationResult === COROUTINE_SUSPENDED) {
            fetchLocalConfigurationResult
        } else {
            // A value returned without suspending is wrapped as a Result. The suspended marker is
            // passed upward unchanged.
            Result<ConfigurationSnapshot, ConfigurationError>(fetchLocalConfigurationResult)
        }
    }
}
