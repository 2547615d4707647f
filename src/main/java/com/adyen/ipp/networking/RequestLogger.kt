package com.adyen.ipp.networking

/** The name AuthenticationContainer and AuthenticationInteractorImpl use for RequestListener2. */
typealias RequestLogger = RequestListener2
