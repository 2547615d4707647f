/*
 * Represents a one-argument suspend lambda bound to an EncryptedFileStorage, whose create, invoke
 * and invokeSuspend are external native methods. The public constructor gets a state array from
 * `$ipp_pc$B1bba3ba6`: element 1, read through Value.i, becomes the SuspendLambda arity, and
 * element 2 becomes the completion. The init block then passes the instance and that array to
 * `$ipp_pc$E1bba3ba6`. Loader.l is called from the companion's static initialiser.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "UNCHECKED_CAST")

package com.adyen.ipp.common

import ipp_pc.Loader
import ipp_pc.Value
import java.io.File
import kotlin.Result
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda

internal class FileListLambda private constructor(
    @JvmField val owner: EncryptedFileStorage,
    @JvmField val self: EncryptedFileStorage,
    constructorState: Array<Any?>
) : SuspendLambda((constructorState[1] as Value).i, constructorState[2] as Continuation<Any?>?),
    Function1<Any?, Any?> {

    @JvmField
    var result: Any? = null

    @JvmField
    var files: Array<File>? = null

    @JvmField
    var labelInt: Int = 0

    // The native side supplies the super constructor arguments and finishes the initialisation.
    constructor(owner: EncryptedFileStorage, completion: Continuation<Any?>?, self: EncryptedFileStorage) :
        this(owner, self, `$ipp_pc$B1bba3ba6`(owner, completion, self))

    init {
        // Runs after the field initialisers above, so values the native call writes into result,
        // files or labelInt are not reset to their defaults.
        `$ipp_pc$E1bba3ba6`(this, constructorState)
    }

    companion object {
        init {
            Loader.l(-217110964)
        }

        @JvmStatic
        private external fun `$ipp_pc$B1bba3ba6`(
            owner: EncryptedFileStorage,
            completion: Continuation<Any?>?,
            self: EncryptedFileStorage
        ): Array<Any?>

        @JvmStatic
        private external fun `$ipp_pc$E1bba3ba6`(instance: Any?, constructorState: Any?)
    }

    external override fun create(completion: Continuation<*>): Continuation<Unit>

    external override fun invoke(p1: Any?): Any?

    public external override fun invokeSuspend(result: Result<Any?>): Any?
}
