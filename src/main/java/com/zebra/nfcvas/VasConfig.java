/*
 * Common base for the Apple VAS and Smart Tap configurations: it fixes the VAS type at
 * construction and holds an optional private key with a version number.
 */
package com.zebra.nfcvas;

import java.security.InvalidParameterException;

public abstract class VasConfig {
    private VasType vasType;

    /**
     * Set to null if not used
     */
    private String privateKey = null;
    private int privateKeyVersion = 0;

    /**
     * Package-private, so only classes in this package can subclass.
     */
    VasConfig(VasType vasType) {
        this.vasType = vasType;
    }

     public void setPrivateKey(String privateKey) throws InvalidParameterException
     {
         if((privateKey == null) || (privateKey.isEmpty())) {
             throw new InvalidParameterException("The key must not be null and must not be empty");
         }
         this.privateKey = privateKey;
     }

    /**
     * The key is checked first, so a rejected key also leaves the version unchanged, which
     * otherwise stays 0.
     */
    public void setPrivateKey(String privateKey, int privateKeyVersion) {
        setPrivateKey(privateKey);
        this.privateKeyVersion = privateKeyVersion;
    }

    public final VasType getType()
    {
        return vasType;
    }

    protected String getPrivateKey()
    {
        return privateKey;
    }

    public int getPrivateKeyVersion()
    {
        return privateKeyVersion;
    }

}
