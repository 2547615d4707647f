package com.talravia.coollection.matcher;

/**
 * Tells whether the value that a query's method returned matches.
 */
public interface Matcher {
	boolean match(Object value);
}
