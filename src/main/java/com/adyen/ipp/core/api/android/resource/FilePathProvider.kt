package com.adyen.ipp.core.api.android.resource

import java.io.File
import java.io.IOException
import java.io.InputStream

interface FilePathProvider {

    /**
     * Returns the internal app specific system path to the file dir, @see [Context] filesDir
     */
    fun getInternalFilesDir(): File

    /**
     * Returns entry names under the given asset path, or throws IOException if it cannot be read.
     */
    @Throws(IOException::class)
    fun listAssetsFolder(path: String): Array<String>

    @Throws(IOException::class)
    fun openAssetFile(fileName: String): InputStream

}
