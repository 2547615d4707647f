/*
 * Gives wall-clock milliseconds from System.currentTimeMillis by default, and implementers may
 * override it.
 */
package com.adyen.ipp.core.api.android

interface SystemTime {
    fun currentTimeMillis(): Long = System.currentTimeMillis()
}
