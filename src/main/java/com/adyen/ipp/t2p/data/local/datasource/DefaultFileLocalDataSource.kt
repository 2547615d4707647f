/*
 * Implements FileLocalDataSource, with a turning a byte array into a String in native code. The
 * constructor passes the FilePathProvider to a native function, then gives the returned state and
 * this object to a second one.
 */
package com.adyen.ipp.t2p.data.local.datasource

import com.adyen.ipp.core.api.android.resource.FilePathProvider
import ipp_pttp.Loader

internal class DefaultFileLocalDataSource : FileLocalDataSource {
    lateinit var filePathProvider: FilePathProvider

    // The field is set by the native library.
    constructor(filePathProvider: FilePathProvider) {
        val state = `$ipp_pttp$B8915aefe`(filePathProvider)
        `$ipp_pttp$E8915aefe`(this, state)
    }

    external override fun a(bytes: ByteArray): String

    companion object {
        init {
            System.loadLibrary("ipp_pttp")
            Loader.l(-1156887955)
        }

        @JvmStatic
        private external fun `$ipp_pttp$B8915aefe`(provider: FilePathProvider): Array<Any?>

        @JvmStatic
        private external fun `$ipp_pttp$E8915aefe`(target: Any?, state: Any?)
    }
}
