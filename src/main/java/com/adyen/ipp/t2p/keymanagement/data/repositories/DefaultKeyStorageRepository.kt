/*
 * Implements KeyStorageRepository over a DUKPT source, a DUKPT PIN source and a crypto helper, and
 * every interface function is native and suspending. ByteArray and Unit outcomes come back as
 * Result values that carry a KeyLoadingError on failure. The companion pairs two native static
 * calls, a and b, with private factories that wrap each call and its repository and state in a
 * no-argument lambda.
 */
@file:Suppress("EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE")

package com.adyen.ipp.t2p.keymanagement.data.repositories

import com.adyen.ipp.api.internal.keymanagement.KeyLoadingError
import com.adyen.ipp.api.internal.keymanagement.KeyStorageRepository
import com.adyen.ipp.t2p.crypto.TapToPayCryptoHelper
import com.adyen.ipp.t2p.keymanagement.data.datasources.DukptDataSource
import com.adyen.ipp.t2p.keymanagement.data.datasources.DukptPinDataSource
import com.github.michaelbull.result.Result
import ipp_pttp.Loader

class DefaultKeyStorageRepository(dukptDataSourceParam: DukptDataSource, pinDataSourceParam: DukptPinDataSource, cryptoHelperParam: TapToPayCryptoHelper) : KeyStorageRepository {
    lateinit var dukptDataSource: DukptDataSource
    lateinit var pinDataSource: DukptPinDataSource
    lateinit var cryptoHelper: TapToPayCryptoHelper
    init { val os = `$ipp_pttp$Bfa45b67d`(dukptDataSourceParam, pinDataSourceParam, cryptoHelperParam); `$ipp_pttp$Efa45b67d`(this@DefaultKeyStorageRepository, os) }
    override external suspend fun clearData()
    override external suspend fun getKsnAndSaveDukptState(): Result<ByteArray, KeyLoadingError>
    override external suspend fun getKsnPinAndSaveDukptPinState(): Result<ByteArray, KeyLoadingError>
    override external suspend fun setDukptPinState(): Result<Unit, KeyLoadingError>
    override external suspend fun setDukptState(): Result<Unit, KeyLoadingError>
    companion object {
        // The call to a happens each time the returned lambda runs, not when the lambda is
        // created. Because state is captured by reference, changes made to the array before that
        // point are seen by the call.
        @JvmStatic private fun createReadKsnLambda(repo: DefaultKeyStorageRepository, state: ByteArray): () -> Result<*, *> = { a(repo, state) }
        @JvmStatic private fun createWriteKsnLambda(repo: DefaultKeyStorageRepository, state: ByteArray): () -> Result<*, *> = { b(repo, state) }
        @JvmStatic external fun a(repo: DefaultKeyStorageRepository, state: ByteArray): Result<*, *>
        @JvmStatic external fun b(repo: DefaultKeyStorageRepository, state: ByteArray): Result<*, *>
        @JvmStatic private external fun `$ipp_pttp$Bfa45b67d`(dukptDataSource: DukptDataSource, pinDataSource: DukptPinDataSource, cryptoHelper: TapToPayCryptoHelper): Array<Any?>
        @JvmStatic private external fun `$ipp_pttp$Efa45b67d`(target: Any?, os: Any?)
        init { System.loadLibrary("ipp_pttp"); Loader.l(390926860) }
    }
}
