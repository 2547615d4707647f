/*
 * Implements FileHelper as a singleton over java.io, where merging reads each whole file into
 * memory and joins the bytes with the first file's bytes first.
 */
package com.adyen.ipp.core.api.file

import java.io.File
import java.io.FileInputStream

internal object FileHelperImpl : FileHelper {

    override fun provideStream(file: File): FileInputStream = FileInputStream(file)

    override fun mergeFiles(
        file1: File?,
        file2: File?
    ): ByteArray {
        // A null file adds an empty array, so two nulls give an empty result; read errors are not
        // caught here.
        val file1Bytes = file1?.let { readBytesFromFile(it) } ?: ByteArray(0)
        val file2Bytes = file2?.let { readBytesFromFile(it) } ?: ByteArray(0)
        return file1Bytes.plus(file2Bytes)
    }

    override fun readBytesFromFile(file: File): ByteArray = file.readBytes()

}
