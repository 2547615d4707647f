package com.prinevia.api.v5;

public enum ZLogType {
    /**
     * ZLOG_ALL is -1, the only negative value; the other types run from 0 to 5.
     */
    ZLOG_ALL(-1),
    ZLOG_NORMAL(0),
    ZLOG_PHISHING(1),
    ZLOG_VPN(2),

    ZLOG_RULE_STATE(3),
    ZLOG_RULE_DOWNLOAD(4),
    ZLOG_RULE_RUN(5);

    private final int type;

    ZLogType(final int type) {
        this.type = type;
    }

    /**
     * Retrieves the numeric value representing the type.
     *
     * @return Numeric value of this type.
     */
    public int getValue() {
        return type;
    }
}
