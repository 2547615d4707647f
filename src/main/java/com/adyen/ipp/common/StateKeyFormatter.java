package com.adyen.ipp.common;

public abstract class StateKeyFormatter {
    /**
     * Produces the format uid|epochMillis|transaction. For example, uid 7 at one second past the
     * epoch with transaction T gives "7|1000|T": the signed text of a TransactionEntity.
     */
    public static final String formatKey(TransactionEntity request) {
        StringBuilder sb = new StringBuilder();
        sb.append(request.uid);
        sb.append("|");
        sb.append(request.timestamp.toEpochMilli());
        sb.append("|");
        sb.append(request.transaction);
        return sb.toString();
    }
}
