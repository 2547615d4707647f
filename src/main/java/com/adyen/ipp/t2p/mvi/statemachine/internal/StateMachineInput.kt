package com.adyen.ipp.t2p.mvi.statemachine.internal

/**
 * The tap-to-pay state machine that taptopay.StateMachineSuspendLambda and StateMachineCollector
 * feed; only those native shells use it, so it has no members here.
 */
interface StateMachineInput
