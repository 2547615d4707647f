package com.adyen.ipp.networking

/**
 * Key-value store backed by Android's key store (registered as "android_km"). Its users are native shells; no Kotlin caller reads a member.
 */
interface AndroidKeyManager
