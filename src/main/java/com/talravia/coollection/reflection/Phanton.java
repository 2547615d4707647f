package com.talravia.coollection.reflection;

import java.lang.reflect.Method;

/**
 * Calls a public method with no arguments on an object by its name.
 */
public class Phanton {
	private final Object target;

	private Phanton(Object target) {
		this.target = target;
	}

	public static Phanton from(Object target) {
		return new Phanton(target);
	}

	/**
	 * Returns what the method returns, or null when the object is null, has no such method or
	 * the call fails; a criterion on a missing method then matches nothing but eq(null).
	 */
	public Object call(String method) {
		if (target == null) return null;
		try {
			Method m = target.getClass().getMethod(method);
			return m.invoke(target);
		} catch (Exception e) {
			return null;
		}
	}
}
