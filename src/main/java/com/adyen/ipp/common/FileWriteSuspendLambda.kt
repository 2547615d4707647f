/*
 * A suspend lambda whose construction is split between Kotlin and two external functions. The
 * public constructor passes owner, fileName, completion, secondOwner and secondFileName to the
 * external $ipp_pc$Bb6a36df8, which returns a state array. The private constructor takes the arity
 * from the Value at state[1] and the completion from state[3], then init hands this and the array
 * to $ipp_pc$Eb6a36df8. create, invoke and invokeSuspend are external, and the companion's
 * initializer calls Loader.l when the class is initialized.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package com.adyen.ipp.common

import ipp_pc.Loader
import ipp_pc.Value
import java.io.File
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.jvm.functions.Function1

/**
 * state must hold at least four entries, with a Value at index 1 and a Continuation or null at
 * index 3; otherwise the superclass call throws.
 */
class FileWriteSuspendLambda private constructor(
    val owner: EncryptedFileStorage,
    val fileName: String,
    val secondOwner: EncryptedFileStorage,
    val secondFileName: String,
    state: Array<Any?>
) : SuspendLambda((state[1] as Value).i, state[3] as Continuation<Any?>?), Function1<Any?, Any?> {
    var label: Int = 0
    var fileContent: Any? = null
    var targetFile: File? = null

    /**
     * Runs after label, fileContent and targetFile get their initial values because they are
     * declared above it; moving those declarations below would overwrite anything the external
     * call writes to them.
     */
    init {
        `$ipp_pc$Eb6a36df8`(this, state)
    }

    constructor(
        owner: EncryptedFileStorage,
        fileName: String,
        completion: Continuation<Any?>?,
        secondOwner: EncryptedFileStorage,
        secondFileName: String
    ) : this(
        owner,
        fileName,
        secondOwner,
        secondFileName,
        `$ipp_pc$Bb6a36df8`(owner, fileName, completion, secondOwner, secondFileName)
    )

    public external override fun create(completion: Continuation<*>): Continuation<Unit>

    public external override fun invoke(p1: Any?): Any?

    public external override fun invokeSuspend(result: Result<Any?>): Any?

    companion object {
        init {
            Loader.l(1535125083)
        }

        @JvmStatic
        private external fun `$ipp_pc$Bb6a36df8`(
            p0: EncryptedFileStorage?,
            p1: String?,
            p2: Continuation<*>?,
            p3: EncryptedFileStorage?,
            p4: String?
        ): Array<Any?>

        @JvmStatic
        private external fun `$ipp_pc$Eb6a36df8`(p0: Any?, p1: Any?)
    }
}
