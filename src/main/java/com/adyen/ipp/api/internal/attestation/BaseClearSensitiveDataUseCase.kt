/*
 * Clears sensitive state in response to a list of threat models by picking one of three actions.
 * If the threats do not call for key clearing, it either clears the attestation data or runs the
 * overridable clearBaselineData step, which does nothing here. Otherwise it clears every
 * registered sensitive data holder and logs each error that comes back. It sends the automation
 * event only when no errors come back.
 */
package com.adyen.ipp.api.internal.attestation

import com.adyen.ipp.core.api.automation.AutomationEventManager
import com.adyen.ipp.core.api.automation.sendSensitiveDataClearedEvent
import com.adyen.ipp.core.api.coroutine.CoroutineDispatcherProvider
import com.adyen.ipp.core.api.sensitivedata.SensitiveDataHolderRegistry
import com.adyen.ipp.core.api.sensitivedata.clearSensitiveDataHolders
import com.adyen.ipp.core.logging.api.Logger
import com.adyen.ipp.core.logging.api.e
import com.adyen.ipp.core.logging.api.v
import com.adyen.ipp.maa.api.AttestationStateHandler
import com.adyen.ipp.maa.api.model.ThreatModel
import com.adyen.ipp.maa.api.model.shouldClearAttestationToken
import com.adyen.ipp.maa.api.model.shouldClearKeys

/**
 * Base -> provides minimal functionality
 *  - clear sensitive data holders
 */
internal open class BaseClearSensitiveDataUseCase(
    private val attestationStateHandler: AttestationStateHandler,
    private val logger: Logger,
    private val sensitiveDataHolderRegistry: SensitiveDataHolderRegistry,
    private val dispatcherProvider: CoroutineDispatcherProvider,
    private val logTag: String,
    private val automationEventManager: AutomationEventManager? = null,
) : ClearSensitiveDataUseCase {

    /**
     * Override in child classes to add proper clear logic for baseline data
     */
    protected open suspend fun clearBaselineData(threatData: List<ThreatModel>) = Unit

    /**
     * Marked final so subclasses can change only the baseline step, not the choice between the
     * three actions.
     */
    final override suspend operator fun invoke(threatData: List<ThreatModel>) {
        // Key clearing comes first: when it applies, the attestation and baseline branches are
        // skipped and only the holder registry is cleared.
        if (!threatData.shouldClearKeys()) {
            if (threatData.shouldClearAttestationToken()) {
                attestationStateHandler.clearData()
            } else {
                // Subclasses supply the baseline clearing; the base version returns Unit, so this
                // branch does nothing unless overridden.
                clearBaselineData(threatData)
            }
            return
        }

        logger.v(logTag, "clearing sensitive data holders")
        // Errors come back as a list instead of being thrown, so they are logged below and do not
        // end this method.
        val errors = sensitiveDataHolderRegistry.clearSensitiveDataHolders(
            dispatcherProvider,
        )

        // An IllegalStateException is logged as a failure to get a holder from the provider; any
        // other throwable gets a generic message.
        errors.forEach { throwable ->
            logger.e(
                logTag,
                if (throwable is IllegalStateException) {
                    "Cannot obtain SensitiveDataHolder from the provider!"
                } else {
                    "Error happened during the clear data execution."
                },
                throwable,
            )
        }

        // The cleared event is only sent when every holder was cleared without errors
        if (errors.isEmpty()) {
            automationEventManager?.sendSensitiveDataClearedEvent()
        }
    }
}
