@file:JvmName("DefaultCombinedKeyProcessingRepositoryKt")

package com.adyen.ipp.t2p.keymanagement.data.repositories

// Loads the native library when this file class is initialized.
private val nativeLibraryLoaded = System.loadLibrary("ipp_pttp")
