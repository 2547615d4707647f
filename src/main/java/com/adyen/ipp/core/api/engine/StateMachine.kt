/*
 * Exposes a current state and handles events, reporting failures as InvalidEventError results.
 */
package com.adyen.ipp.core.api.engine

import com.github.michaelbull.result.Result

interface StateMachine<EventT : StateMachineEvent> {

    val state: State<EventT>

    fun handle(event: EventT): Result<Unit, InvalidEventError>
}
