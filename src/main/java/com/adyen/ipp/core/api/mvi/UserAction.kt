package com.adyen.ipp.core.api.mvi

/**
 * Marker interface to identify MVI store/processor user actions.
 */
interface UserAction
