package com.adyen.ipp.common

/**
 * Manages the connection to the checkout POS backend; held in the container as ReservedInterfaceC.
 * Its suspend calls run in native code (frames StateContinuation, SyncContinuation).
 */
interface ConnectionManager : ReservedInterfaceC
