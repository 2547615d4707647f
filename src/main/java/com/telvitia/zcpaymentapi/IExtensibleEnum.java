package com.telvitia.zcpaymentapi;

/**
 * Common interface implemented by enumeration values / objects whose set of
 * members can be extended.
 */
public interface IExtensibleEnum {

    /**
     * Enum string name.
     *
     * @return The textual name given to the enum entry.
     */
    public String getName();

    /**
     * Enum value.
     *
     * @return The value or object instance for the enum entry.
     */
    public Object getValue();
}
