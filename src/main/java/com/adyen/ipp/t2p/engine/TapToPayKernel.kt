package com.adyen.ipp.t2p.engine

/**
 * The contactless kernel that the engine drives; it and its transaction result live on the native
 * side, the Kotlin side only hands them on.
 */
class TapToPayKernel {
    class TransactionResult
}
