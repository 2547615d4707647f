/*
 * Single-method contract that maps a byte array to a String.
 */
package com.adyen.ipp.t2p.data.local.datasource

internal interface FileLocalDataSource {
    fun a(bytes: ByteArray): String
}
