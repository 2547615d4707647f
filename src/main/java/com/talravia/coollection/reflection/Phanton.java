package com.talravia.coollection.reflection;

import java.lang.reflect.Method;

/**
 * Calls a public no-argument method of an object by its name.
 */
public class Phanton<T> {
	private final T target;

	private Phanton(T target) {
		this.target = target;
	}

	public static <T> Phanton<T> from(T target) {
		return new Phanton<T>(target);
	}

	/**
	 * The value that the method returns; a method that is missing or fails is an error of the
	 * query that names it.
	 */
	public Object call(String method) {
		try {
			Method m = target.getClass().getMethod(method);
			return m.invoke(target);
		} catch (Exception e) {
			throw new IllegalArgumentException("Cannot call " + method + " on " + target.getClass().getName(), e);
		}
	}
}
