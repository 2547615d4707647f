package com.adyen.ipp.t2p.mvi.statemachine.internal

/*
 * The states whose native onState runs these lambdas, under the names the lambdas give them.
 */
typealias TransactionPreparingHandler = TransactionPreparingState
typealias CardFailureHandler = CardFailureState
typealias KernelInitializationHandler = InitializingState
typealias TransactionStartedHandler = KernelTransactionStartedNode
