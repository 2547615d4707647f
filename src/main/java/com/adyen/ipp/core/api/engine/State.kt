/*
 * A state handles an event, returning Ok or an InvalidEventError; contravariant in event type.
 */
package com.adyen.ipp.core.api.engine

import com.github.michaelbull.result.Result

interface State<in EventT : StateMachineEvent> {
    fun handle(event: EventT): Result<Unit, InvalidEventError>
}
