package com.adyen.ipp.t2p.mvi.statemachine.internal

/**
 * The tap-to-pay state machine as taptopay.StateMachineContinuation keeps it (its owner and its
 * current state); only that native frame uses it, so it has no members here.
 */
interface StateMachineHandle
