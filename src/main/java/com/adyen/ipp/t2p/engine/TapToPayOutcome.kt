package com.adyen.ipp.t2p.engine

/**
 * The kernel's outcome that goes with online processing; the Kotlin side only passes it on.
 */
class TapToPayOutcome
