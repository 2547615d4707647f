package com.adyen.ipp.common

import com.adyen.ipp.core.api.di.Container
import com.adyen.ipp.core.api.di.Provider
import com.adyen.ipp.core.api.di.ProviderScope
import com.adyen.ipp.core.api.di.provide
import com.adyen.ipp.maa.api.MonitoringManager
import com.github.michaelbull.result.Err
import com.github.michaelbull.result.Ok

/**
 * Builds the warm-up work on every provide() call: it asks the monitoring manager found in the
 * container to start its warm up, and fails when the manager does not accept the request.
 */
class LocaleSettingsProvider(@JvmField val scope: Container) : Provider<LocaleSettings> {
    override fun provide(): LocaleSettings {
        val monitoringManager = ProviderScope(scope).provide<MonitoringManager>()
        return object : LocaleSettings {
            override suspend fun warmUp() =
                if (monitoringManager.startWarmUp()) Ok(Unit) else Err(WarmUpError("Monitoring warm up was not accepted"))
        }
    }
}
