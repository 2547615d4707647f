/*
 * Marker for states that are both machine states and final states.
 */
package com.adyen.ipp.core.api.machine

import ru.nsk.kstatemachine.state.FinalState

interface AdyenFinalState : AdyenState, FinalState
