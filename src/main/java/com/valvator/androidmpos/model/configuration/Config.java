package com.valvator.androidmpos.model.configuration;

/**
 * The stored configuration (JSON in the preferences): the server as host or host:port.
 */
public class Config {

    private String server;

    public String getServer() {
        return server;
    }

    public void setServer(String server) {
        this.server = server;
    }
}
