package com.adyen.ipp.t2p.domain.usecases

/**
 * Provides the priority list for a given AID list.
 */
public interface GetAidPriorityListUseCase {
    /**
     * The result is untyped, so callers must check its type themselves.
     */
    public suspend operator fun invoke(aids: List<ByteArray>): Any?
}
