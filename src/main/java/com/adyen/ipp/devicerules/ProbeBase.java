package com.adyen.ipp.devicerules;

/**
 * Abstract with no members, so it adds no state or behavior to subclasses.
 */
abstract public class ProbeBase {
}
