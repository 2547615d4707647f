package com.valvator.androidmpos.event;

/**
 * Posted on the event bus when a wallet pass was read: its token, or a message when there is none.
 */
public class WalletTokenData {
    private String token;
    private String message;

    public WalletTokenData(String token) {
        this.token = token;
    }

    public String getToken() {
        return token;
    }

    public String getMessage() {
        return message;
    }
}
