/*
 * Loads the c++_shared, crypto_wrapper and km_l2 native libraries, in that order.
 */
package com.adyen.ipp.networking.api

public fun loadNative() {
    System.loadLibrary("c++_shared")
    System.loadLibrary("crypto_wrapper")
    System.loadLibrary("km_l2")
}
