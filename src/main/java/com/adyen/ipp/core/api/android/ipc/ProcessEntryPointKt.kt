/*
 * Native library names, joined from two sets, each passed to System.loadLibrary.
 */
package com.adyen.ipp.core.api.android.ipc

internal val nativeLibraryNames = setOf(
    "ipp_c",
    "ipp_n",
    "ipp_maa",
    "ipp_pc",
    "ipp_pm",
) + setOf(
    "ipp_pcr",
    "ipp_pttp",
    "ipp_saf",
)
