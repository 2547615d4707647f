package com.adyen.ipp.core.api.mvi

import android.os.Parcelable

/**
 * Marker interface to identify store UI state.
 * Must be [Parcelable].
 */
interface UiState : Parcelable
