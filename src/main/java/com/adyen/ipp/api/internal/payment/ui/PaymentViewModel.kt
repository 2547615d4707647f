/*
 * Holds the state of one payment flow in a SavedStateHandle and coordinates PIN entry and
 * navigation. loadInitialData must run first: it resets trace data, stores the setup and UI
 * parameters, applies kiosk settings and stores the scale factor that the getters later read. PIN
 * requests go through onShowPinNavigation, which sets an in-progress flag. Finished PIN results
 * arrive from showPinHelper's operation state through handlePinResult, which clears the flag and
 * republishes them on pinResult. Navigation changes are kept in a state flow.
 */
package com.adyen.ipp.api.internal.payment.ui

import android.os.Parcelable

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.adyen.ipp.api.internal.kiosk.GetKioskModeScaleFactorUseCase
import com.adyen.ipp.api.internal.kiosk.KioskModeManager
import com.adyen.ipp.api.internal.mvi.NavigationState
import com.adyen.ipp.api.internal.pin.PinResultWrapper
import com.adyen.ipp.api.internal.ui.pin.ShowPinHelper
import com.adyen.ipp.api.internal.ui.viewmodel.DefaultViewModelCoroutineScope
import com.adyen.ipp.api.payment.PaymentInterface
import com.adyen.ipp.api.payment.TransactionRequest
import com.adyen.ipp.api.ui.MerchantUiParameters
import com.adyen.ipp.core.api.coroutine.CoroutineDispatcherProvider
import com.adyen.ipp.core.logging.api.Logger
import com.adyen.ipp.core.logging.api.methodCall
import com.adyen.ipp.networking.api.repository.TraceParentPspReferenceRepositoryHelper

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlinx.parcelize.Parcelize
import com.adyen.ipp.common.PinStateCollector

/**
 * A shared [ViewModel] holding the payment setup, the UI parameters and the navigation state
 * of the payment flow.
 */
internal class PaymentViewModel(
    internal val savedStateHandle: SavedStateHandle,
    private val kioskModeManager: KioskModeManager,
    private val getKioskModeScaleFactorUseCase: GetKioskModeScaleFactorUseCase,
    private val traceParentPspReferenceRepositoryHelper: TraceParentPspReferenceRepositoryHelper,
    internal val showPinHelper: ShowPinHelper,
    private val logger: Logger,
    private val coroutineDispatcherProvider: CoroutineDispatcherProvider,
    viewModelScope: CoroutineScope = DefaultViewModelCoroutineScope(coroutineDispatcherProvider)
) : ViewModel(viewModelScope) {

    /**
     * A replay of 1 lets a collector that subscribes after the result was emitted still receive
     * the latest PIN result.
     */
    private val pinResultMutableFlow = MutableSharedFlow<PinResultWrapper>(replay = 1)
    val pinResult: SharedFlow<PinResultWrapper> = pinResultMutableFlow.asSharedFlow()

    init {
        // Runs for the view model's lifetime, so PIN results are collected from construction
        // onward.
        viewModelScope.launch {
            // PinStateCollector hands each finished PIN operation to handlePinResult.
            showPinHelper.operationState.collect(PinStateCollector<Any?>(this@PaymentViewModel))
        }
    }

    /**
     * Starts at NavigationState.None and keeps only the latest value; as a StateFlow, setting a
     * value equal to the current one does not re-emit.
     */
    private val _navigationState = MutableStateFlow<NavigationState>(NavigationState.None)
    val navigationState = _navigationState.asStateFlow()

    internal fun handlePinResult(pinResultWrapper: PinResultWrapper) {
        viewModelScope.launch {
            // Clearing the flag before emitting lets the next onShowPinNavigation open the PIN
            // screen again. Both steps run in a launched coroutine, so they complete after this
            // method returns.
            savedStateHandle[IS_PIN_IN_PROGRESS_KEY] = false
            pinResultMutableFlow.emit(pinResultWrapper)
        }
    }

    fun handleNavigationEvent(navigationState: NavigationState) {
        _navigationState.value = navigationState
    }

    fun getInitialisationParameters(): InitialisationParameters {
        // Fails with InitialisationParametersMissingException when loadInitialData has not stored
        // the setup yet.
        return savedStateHandle.get<InitialisationParameters>(SETUP_OBJECT_KEY)
            ?: throw InitialisationParametersMissingException()
    }

    fun getUiParameters(): MerchantUiParameters {
        // Falls back to default UI parameters, and getUiScaleFactor falls back to 1.0f, so these
        // two getters never fail when nothing was stored.
        return savedStateHandle.get<MerchantUiParameters>(UI_OBJECT_KEY)
            ?: MerchantUiParameters.create()
    }

    fun getUiScaleFactor(): Float {
        return savedStateHandle.get<Float>(UI_SCALE_FACTOR_KEY) ?: 1.0f
    }

    fun loadInitialData(
        initialisationParameters: InitialisationParameters,
        uiParameters: MerchantUiParameters
    ) {
        // Reset trace id and pspReference data at each new payment
        traceParentPspReferenceRepositoryHelper.reset()
        logger.methodCall(
            tag = "PaymentViewModel",
            method = "loadInitialData"
        )
        // Stored in the SavedStateHandle so the getters can still find them when the state is
        // restored.
        savedStateHandle[SETUP_OBJECT_KEY] = initialisationParameters
        savedStateHandle[UI_OBJECT_KEY] = uiParameters
        val kioskModeUiParameters = uiParameters.kioskModeUiParameters
        // Applied synchronously for this session. Persisting the same values below runs on the IO
        // dispatcher and is not awaited, so the kiosk check that follows cannot rely on it having
        // finished.
        kioskModeManager.setSessionKioskParameters(
            isKioskModeEnabled = kioskModeUiParameters.applyToAllTablets,
            pinInputAlignment = kioskModeUiParameters.pinInputAlignment
        )
        viewModelScope.launch(coroutineDispatcherProvider.ioDispatcher) {
            kioskModeManager.setKioskModeEnabledFromParameters(isEnabled = kioskModeUiParameters.applyToAllTablets)
            kioskModeManager.setKioskPinInputAlignmentFromParameters(
                pinInputAlignment = kioskModeUiParameters.pinInputAlignment
            )
        }
        val isKioskModeEnabled = kioskModeManager.isKioskModeEnabledNonSuspend(
            parameterIsEnabled = kioskModeUiParameters.applyToAllTablets
        )
        // Example: with kiosk mode on, the use case's factor is stored; with it off, 1.0f is
        // stored, which is what getUiScaleFactor then returns.
        val scaleFactor = if (isKioskModeEnabled) {
            getKioskModeScaleFactorUseCase()
        } else {
            1.0f
        }
        savedStateHandle[UI_SCALE_FACTOR_KEY] = scaleFactor
    }

    /**
     * The flag is read as Any and compared to true, so an absent key counts as not in progress. A
     * second request while the flag is true is dropped until handlePinResult clears it.
     */
    fun onShowPinNavigation(navState: NavigationState.ShowPinNavigationState) {
        // do not show the PIN screen again if it is already in progress
        if (savedStateHandle.get<Any>(IS_PIN_IN_PROGRESS_KEY) != true) {
            savedStateHandle[IS_PIN_IN_PROGRESS_KEY] = true
            showPinHelper.showPin(navState.pinUiConfig)
        }
    }

    /**
     * Parameters from the initial intent that are needed to set up the whole payment flow
     */
    @Parcelize
    data class InitialisationParameters(
        val paymentInterface: PaymentInterface<*>,
        val transactionRequest: TransactionRequest
    ) : Parcelable
}
