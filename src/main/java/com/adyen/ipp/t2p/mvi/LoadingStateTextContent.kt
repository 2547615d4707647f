/*
 * Parcelable pair of string resource ids giving a loading screen's title and message.
 */
package com.adyen.ipp.t2p.mvi

import android.os.Parcelable
import androidx.annotation.StringRes

import kotlinx.parcelize.Parcelize

@Parcelize
internal data class LoadingStateTextContent(
    @StringRes val titleResId: Int,
    @StringRes val messageResId: Int,
) : Parcelable
