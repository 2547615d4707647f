package com.adyen.ipp.t2p.mvi.statemachine.internal

/**
 * The tap-to-pay state machine that taptopay.TxDslResultCoroutine and StatusFlowCollector run a
 * transaction result and a status flow on; only those native shells use it, so it has no members
 * here.
 */
interface StateMachineRunner
