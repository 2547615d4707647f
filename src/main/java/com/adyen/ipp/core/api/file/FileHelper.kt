package com.adyen.ipp.core.api.file

import java.io.File
import java.io.FileInputStream

/**
 * Helper to get new Input Stream from provided File object
 */
interface FileHelper {

    /**
     * Creates new Input Stream from provided File
     */
    fun provideStream(file: File): FileInputStream

    /**
     * Merge two files together and return it as byte array
     * @param file1 - nullable, first file
     * @param file2 - nullable, second file
     */
    fun mergeFiles(file1: File?, file2: File?): ByteArray

    /**
     * Reads file and return result as byte array
     */
    fun readBytesFromFile(file: File): ByteArray


}
