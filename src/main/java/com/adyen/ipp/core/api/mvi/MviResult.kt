package com.adyen.ipp.core.api.mvi

/**
 * Marker interface to identify the results that an MVI processor emits and a reducer folds into
 * the UI state.
 */
interface MviResult
