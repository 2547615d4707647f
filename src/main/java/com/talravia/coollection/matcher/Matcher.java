package com.talravia.coollection.matcher;

/**
 * Tells whether the value that a criterion reads from an element is the one wanted.
 */
public interface Matcher {

	boolean match(Object value);

}
