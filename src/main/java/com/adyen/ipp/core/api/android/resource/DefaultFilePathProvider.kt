/*
 * Implements FilePathProvider on an Android Context, returning the app's internal files directory
 * and reading its bundled assets.
 */
package com.adyen.ipp.core.api.android.resource

import android.content.Context

import java.io.File
import java.io.IOException
import java.io.InputStream

internal class DefaultFilePathProvider(
    context: Context
) : FilePathProvider {

    /**
     * Keeps the application context rather than the passed one, so a shorter-lived context such as
     * an Activity is not held here.
     */
    private val appContext: Context = context.applicationContext

    override fun getInternalFilesDir(): File {
        return appContext.filesDir
    }

    @Throws(IOException::class)
    override fun listAssetsFolder(path: String): Array<String> {
        @Suppress("UNCHECKED_CAST")
        return appContext.assets.list(path).orEmpty() as Array<String>
    }

    @Throws(IOException::class)
    override fun openAssetFile(fileName: String): InputStream {
        return appContext.assets.open(fileName)
    }
}
