package com.adyen.ipp.common

/**
 * Whether a warm up runs. WarmUpManagerImpl claims Running from Idle with a compare-and-set, so
 * only one warm up runs at a time, and sets Idle back after every outcome.
 */
sealed interface WarmUpState

data object WarmUpIdle : WarmUpState

data object WarmUpRunning : WarmUpState
