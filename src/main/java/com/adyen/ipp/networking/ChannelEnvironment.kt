package com.adyen.ipp.networking

/** The name the HttpRequestExecutor continuations and HttpRequestLambda use for RequestExecutor. */
typealias ChannelEnvironment = RequestExecutor
