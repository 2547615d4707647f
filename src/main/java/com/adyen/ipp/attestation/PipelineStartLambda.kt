/*
 * Holds an AttestationRepository for a natively implemented suspending block run in a
 * CoroutineScope, plus a nested suspending function that joins two string lists.
 */
package com.adyen.ipp.attestation

import ipp_maa.Loader
import kotlinx.coroutines.CoroutineScope

internal class PipelineStartLambda(
    private val repository: AttestationRepository,
) : suspend (CoroutineScope) -> Unit {
    override suspend external fun invoke(scope: CoroutineScope)

    internal class MergeListsLambda : suspend (List<String>, List<String>) -> List<String> {
        override suspend fun invoke(first: List<String>, second: List<String>): List<String> {
            // Concatenation keeps order and duplicates: [a, b] and [b] give [a, b, b], and an
            // empty list on either side returns the other's elements.
            return first + second
        }
    }

    companion object {
        init {
            Loader.l(-2065692998)
        }
    }
}
