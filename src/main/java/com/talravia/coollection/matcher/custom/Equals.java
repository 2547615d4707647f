package com.talravia.coollection.matcher.custom;

import com.talravia.coollection.matcher.Matcher;

/**
 * Matches a value equal to the expected one (null matches null).
 */
public class Equals implements Matcher {
	private final Object expected;

	public Equals(Object expected) {
		this.expected = expected;
	}

	@Override
	public boolean match(Object value) {
		return expected == null ? value == null : expected.equals(value);
	}
}
