/*
 * Empty marker type bounding the events that states and state machines accept.
 */
package com.adyen.ipp.core.api.engine

interface StateMachineEvent
