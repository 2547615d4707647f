package com.adyen.ipp.core.api.mvi

/**
 * Marker interface to identify MVI input parameters
 */
interface UiInitialParameters
