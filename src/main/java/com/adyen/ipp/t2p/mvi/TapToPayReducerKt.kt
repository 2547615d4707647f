/*
 * isIdle is true only for Idle and SelectApplication; null counts as not idle.
 */
package com.adyen.ipp.t2p.mvi

internal val State?.isIdle: Boolean
    get() = when (this) {
        State.Idle,
        State.SelectApplication,
        -> true

        else -> false
    }
