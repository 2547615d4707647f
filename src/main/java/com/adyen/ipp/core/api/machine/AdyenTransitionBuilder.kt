package com.adyen.ipp.core.api.machine

import ru.nsk.kstatemachine.state.TransitionStateApi

/**
 * DSL for building a transition in the state machine.
 */
public interface AdyenTransitionBuilder : TransitionStateApi
