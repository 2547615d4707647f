package com.adyen.ipp.networking

import com.adyen.ipp.networking.api.ConnectivityStateHandler

/**
 * The ConnectivityStateHandler that NetworkStateCallback reports network changes to; its users are native.
 */
interface ConnectivityStateMonitor : ConnectivityStateHandler
