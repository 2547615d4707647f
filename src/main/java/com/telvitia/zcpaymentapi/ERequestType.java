package com.telvitia.zcpaymentapi;

import java.util.Map;
import java.util.TreeMap;

/**
 * Enumeration for request types.
 */
public enum ERequestType implements IExtensibleEnum {

    /** Unknown or unrecognized request type. */
    Unknown("Unknown", null),

    /** Transaction request type. */
    Transaction("Transaction", null),

    /** Print request type. */
    Print("Print", null);

    /**
     * Registry of known request types keyed by their case-sensitive name; built-in entries are
     * added by the static block.
     */
    private static Map<String, IExtensibleEnum> map = new TreeMap<String, IExtensibleEnum>();

    static {
        // The static block runs after the constants are built, so the three built-in types are
        // registered before any lookup or addition.
        for (IExtensibleEnum dt : ERequestType.values()) {
            map.put(dt.getName(), dt);
        }
    }

    private final String requestName;
    private final Object requestValue;

    private ERequestType(String name, Object value) {
        this.requestName = name;
        this.requestValue = value;
    }

    /**
     * Gets the enumeration entry matching the provided name.
     *
     * @param name The case sensitive name of the requested enumeration.
     * @return The matching enumeration object instance, <code>null</code> when not found.
     */
    public static IExtensibleEnum getEnum(String name) {
        return map.get(name);
    }

    /**
     * Adds a new request type enum to the currently known request types,
     * unless one with the same name is already known.
     *
     * @param requestEnum The new request type enumeration to add.
     */
    public static void addNewRequestType(IExtensibleEnum requestEnum) {
        // The first entry registered under a name is kept and later ones are ignored, so built-in
        // names can't be replaced. A null argument throws NullPointerException.
        if (!map.containsKey(requestEnum.getName())) {
            map.put(requestEnum.getName(), requestEnum);
        }
    }

    /**
     * Get the request type name.
     *
     * @return The request type name.
     */
    public String getName() {
        return this.requestName;
    }

    /**
     * Get the request type value.
     *
     * @return The request type value.
     */
    public Object getValue() {
        return this.requestValue;
    }
}
