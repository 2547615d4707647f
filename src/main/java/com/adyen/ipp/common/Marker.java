package com.adyen.ipp.common;

/**
 * Declares no methods, so implementing it adds no obligations; Skip is its one shared value.
 */
public interface Marker {
    /**
     * The marker value that FilteringFlowCollector lets through.
     */
    Marker Skip = new Marker() {
        @Override
        public String toString() {
            return "Skip";
        }
    };
}
