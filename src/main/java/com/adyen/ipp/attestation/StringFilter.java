/*
 * A contract for string handling: normalising, filtering a raw ArrayList into a List, and three
 * boolean tests on raw values.
 */
package com.adyen.ipp.attestation;

import java.util.ArrayList;
import java.util.List;

public interface StringFilter {
    String normalize(String input);

    List filterEntries(ArrayList entries);

    boolean isAllowed(String rawValue);

    boolean isBlocked(String rawValue);

    boolean isKnown(String rawValue);
}
