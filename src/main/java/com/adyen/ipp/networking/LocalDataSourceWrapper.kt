/*
 * Implements LocalStorage on top of a LocalDataSource, with construction and every operation done
 * natively. The constructor passes the data source to a static native function that returns a
 * setup array, then passes this object and that array to a second native function. The five public
 * methods each take a ContinuationImpl as their last parameter and return Any?. Two overloads
 * named a and two named b differ by whether they also take a ByteArray, and c takes only the
 * continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE")

package com.adyen.ipp.networking

public class LocalDataSourceWrapper(
	localDataSource: com.adyen.ipp.networking.api.data.local.datasource.LocalDataSource
) : com.adyen.ipp.networking.LocalStorage {
    /**
     * Starts null and is not assigned by any Kotlin statement in this class. Its initializer runs
     * before init, so a value set during the native setup is kept.
     */
    @kotlin.jvm.JvmField
    public var dataSource: com.adyen.ipp.networking.api.data.local.datasource.LocalDataSource? = null

    init {
        val setup = `$ipp_n$B03f7c216`(localDataSource)
        `$ipp_n$E03f7c216`(this, setup)
    }

    public external fun a(continuation: kotlin.coroutines.jvm.internal.ContinuationImpl?): kotlin.Any?

    public external fun a(data: kotlin.ByteArray?, continuation: kotlin.coroutines.jvm.internal.ContinuationImpl?): kotlin.Any?

    public external fun b(continuation: kotlin.coroutines.jvm.internal.ContinuationImpl?): kotlin.Any?

    public external fun b(data: kotlin.ByteArray?, continuation: kotlin.coroutines.jvm.internal.ContinuationImpl?): kotlin.Any?

    public external fun c(continuation: kotlin.coroutines.jvm.internal.ContinuationImpl?): kotlin.Any?

    companion object {
        init {
            System.loadLibrary("ipp_n")
            ipp_n.Loader.l(-482948667)
        }

        @kotlin.jvm.JvmStatic
        private external fun `$ipp_n$B03f7c216`(
			localDataSource: com.adyen.ipp.networking.api.data.local.datasource.LocalDataSource?
		): kotlin.Array<kotlin.Any?>

        @kotlin.jvm.JvmStatic
        private external fun `$ipp_n$E03f7c216`(
			target: kotlin.Any?,
			setup: kotlin.Any?
		)
    }
}
