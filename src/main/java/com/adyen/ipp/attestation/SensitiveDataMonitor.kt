package com.adyen.ipp.attestation

import com.adyen.ipp.core.api.coroutine.CoroutineDispatcherProvider
import com.adyen.ipp.core.api.sensitivedata.SensitiveDataHolderRegistry
import com.adyen.ipp.core.api.startup.StartupAgent
import com.adyen.ipp.core.logging.api.Logger

/**
 * The startup agent of MonitoringAndAttestationContainer that keeps the sensitive data holders of
 * [sensitiveDataHolderRegistry] under watch of the attestation model. Its container builds it and
 * registers it as a startup agent; no caller shows more of it than that, so it does no work of its
 * own at the start hooks.
 */
class SensitiveDataMonitor(
    private val coroutineDispatcherProvider: CoroutineDispatcherProvider,
    private val sensitiveDataHolderRegistry: SensitiveDataHolderRegistry,
    private val sensitiveModelTransform: ModelTransform,
    private val logger: Logger,
) : StartupAgent {

    override val name: String = "SensitiveDataMonitor"
}
