package com.adyen.ipp.networking

/** The name AuthenticationContainer and the Remote* continuations use for AuthenticationCoordinator2. */
typealias AuthenticationManager = AuthenticationCoordinator2
