/*
 * Yields a nullable Execution from a PipelineExecutor, an AttestationTrigger and a context
 * transform. A nested block fetches the Execution for one id, and its innermost predicate matches
 * executions by that id. Both outer invoke bodies are native.
 */
package com.adyen.ipp.attestation

import ipp_maa.Loader
import kotlinx.coroutines.CoroutineScope

internal class ThreatPipelineLambda(
    private val executor: PipelineExecutor,
    private val trigger: AttestationTrigger,
    private val withData: (PipelineContext) -> PipelineContext,
) : suspend (CoroutineScope) -> Execution? {
    override suspend external fun invoke(scope: CoroutineScope): Execution?

    internal class ExecutionLambda(
        private val executor: PipelineExecutor,
        private val executionId: Long,
    ) : suspend (CoroutineScope) -> Execution {
        override suspend external fun invoke(scope: CoroutineScope): Execution

        internal class ExecutionFilterLambda(
            private val executionId: Long,
        ) : suspend (Execution) -> Boolean {
            override suspend fun invoke(execution: Execution): Boolean {
                // Uses exact id equality: with executionId 7, an Execution whose id is 7 passes
                // and one whose id is 8 does not.
                return execution.id == executionId
            }
        }

        companion object {
            init {
                Loader.l(-1541577027)
            }
        }
    }

    companion object {
        init {
            Loader.l(858237769)
        }
    }
}
