package com.adyen.ipp.t2p.mvi.statemachine

import com.adyen.ipp.core.api.di.Container

/**
 * [Container] of the Tap to Pay state machine.
 */
object TapToPayStateMachineContainer : Container()
