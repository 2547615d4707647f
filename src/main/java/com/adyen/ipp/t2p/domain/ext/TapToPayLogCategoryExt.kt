package com.adyen.ipp.t2p.domain.ext

// Loads the native library when this file's class is initialized.
private val nativeLibrary: Unit = System.loadLibrary("ipp_pttp")
