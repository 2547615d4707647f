package com.adyen.ipp.t2p.mvi.statemachine

/**
 * Marker interface for the [TapToPayEvent]s that cancel the transaction.
 */
interface CancellationEvent : TapToPayEvent
