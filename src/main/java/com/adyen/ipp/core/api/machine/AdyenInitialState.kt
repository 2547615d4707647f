/*
 * Marker for states that addInitialState accepts as an initial state.
 */
package com.adyen.ipp.core.api.machine

interface AdyenInitialState : AdyenState
