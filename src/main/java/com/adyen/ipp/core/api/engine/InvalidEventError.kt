/*
 * Data pairing an event with a state, used as the error in handling results.
 */
package com.adyen.ipp.core.api.engine

data class InvalidEventError(
    val event: StateMachineEvent,
    val state: State<*>,
)
