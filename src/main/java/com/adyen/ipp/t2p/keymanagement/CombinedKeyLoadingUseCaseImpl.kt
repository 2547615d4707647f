/*
 * Runs the combined key loading use case as one native suspend call over a
 * CombinedKeyProcessingRepository, which construction passes through a native builder into a
 * native init call.
 */
package com.adyen.ipp.t2p.keymanagement

import com.adyen.ipp.api.internal.keymanagement.CombinedKeyLoadingUseCase
import com.adyen.ipp.api.internal.keymanagement.KeyLoadingError
import com.github.michaelbull.result.Result
import ipp_pttp.Loader

class CombinedKeyLoadingUseCaseImpl(repositoryParam: CombinedKeyProcessingRepository) : CombinedKeyLoadingUseCase {
    /**
     * Nothing in this class assigns it in Kotlin; reading it before the native init call sets it
     * throws UninitializedPropertyAccessException.
     */
    lateinit var repository: CombinedKeyProcessingRepository
    init { val os = `$ipp_pttp$Ba6672339`(repositoryParam); `$ipp_pttp$Ea6672339`(this@CombinedKeyLoadingUseCaseImpl, os) }
    override external suspend fun invoke(): Result<Unit, KeyLoadingError>
    companion object {
        @JvmStatic private external fun `$ipp_pttp$Ba6672339`(repository: CombinedKeyProcessingRepository): Array<Any?>
        @JvmStatic private external fun `$ipp_pttp$Ea6672339`(target: Any?, os: Any?)
        init { System.loadLibrary("ipp_pttp"); Loader.l(771775339) }
    }
}
