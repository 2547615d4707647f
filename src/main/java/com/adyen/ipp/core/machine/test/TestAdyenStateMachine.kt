package com.adyen.ipp.core.machine.test

import com.adyen.ipp.core.api.machine.AdyenEvent
import com.adyen.ipp.core.api.machine.AdyenState
import com.adyen.ipp.core.api.machine.AdyenStateMachine

/**
 * A state machine driven from tests; StateMachineContinuation holds its suspended waits for an
 * event class.
 */
interface TestAdyenStateMachine<Event : AdyenEvent> : AdyenStateMachine<Event, AdyenState>
