/*
 * Matches an actual value against one expected value using equals(); a null expected value matches
 * only null.
 */
package com.talravia.coollection.matcher.custom;

import com.talravia.coollection.matcher.Matcher;

public class EqualsMatcher implements Matcher {
	private final Object value;

	public EqualsMatcher(Object value) {
		this.value = value;
	}

	@Override
	public boolean match(Object actual) {
		return (value == null) ? actual == null : value.equals(actual);
	}
}
