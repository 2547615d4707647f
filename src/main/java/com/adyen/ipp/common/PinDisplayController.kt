@file:Suppress("EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE")

package com.adyen.ipp.common

import com.adyen.ipp.api.internal.pin.PinOperationState
import com.adyen.ipp.api.internal.robots.EventProducer
import com.adyen.ipp.api.internal.robots.TransactionPresentationEvent
import com.adyen.ipp.api.internal.ui.PaymentType
import com.adyen.ipp.api.internal.ui.PinScreenFactory
import com.adyen.ipp.api.internal.ui.PinUiConfig
import com.adyen.ipp.api.internal.ui.pin.PinLayoutConfigProvider
import com.adyen.ipp.api.internal.ui.pin.ShowPinHelper
import com.adyen.ipp.core.logging.api.Logger
import com.adyen.ipp.core.logging.api.methodCall
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

/**
 * Implementation of [ShowPinHelper] that controls the display of the PIN screen.
 * It encapsulates the logic to show the PIN screen and manages the state of the operation as flow.
 *
 * @param layoutConfigProvider The provider supplying different view specific configurations for the PIN layout.
 * @param scope The coroutine scope used to launch PIN-related coroutines.
 * @param eventProducer The producer used to send events related to PIN operations (e.g., asking for PIN).
 * @param pinScreenFactory The factory used to create PIN screen instances.
 */
class PinDisplayController(
    internal val layoutConfigProvider: PinLayoutConfigProvider,
    private val scope: CoroutineScope,
    private val eventProducer: EventProducer?,
    internal val pinScreenFactory: PinScreenFactory,
    private val logger: Logger,
) : ShowPinHelper {
    /**
     * This starts at Idle. showPin only acts from Idle, and onPinResultConsumed is the only way
     * shown to return to it.
     */
    internal val operationStateFlow: MutableStateFlow<PinOperationState> = MutableStateFlow(PinOperationState.Idle)
    override val operationState: StateFlow<PinOperationState> = operationStateFlow.asStateFlow()

    /**
     * Until this is called, every later showPin call is ignored.
     */
    override fun onPinResultConsumed() {
        operationStateFlow.value = PinOperationState.Idle
    }

    @Suppress("detekt[LongMethod]")
    override fun showPin(config: PinUiConfig) {
        logger.methodCall(tag = "ShowPinHelper", method = "showPin")
        // A call made while a PIN is in progress or awaiting consumption is dropped, so only one
        // PIN screen runs at a time.
        if (operationState.value != PinOperationState.Idle) return

        // The state is set before the launch, so a call arriving meanwhile already sees it as
        // non-Idle.
        operationStateFlow.value = PinOperationState.InProgress
        eventProducer?.sendEvent(TransactionPresentationEvent.WaitingForPin)
        // This when is exhaustive over the config types. A new config subtype needs its own branch
        // here.
        val paymentType = when (config) {
            is PinUiConfig.TapToPayPinUiConfig -> PaymentType.TAP_TO_PAY
            is PinUiConfig.CardReaderPinUiConfig -> PaymentType.CARD_READER
        }
        // The screen runs in the given scope, so cancelling that scope stops it before any result
        // is delivered.
        // The result is delivered once per showPin, as the Success or Error state that waits for
        // onPinResultConsumed.
        scope.launch {
            ShowPinCoroutine(this@PinDisplayController, paymentType, config).run()
        }
    }
}
