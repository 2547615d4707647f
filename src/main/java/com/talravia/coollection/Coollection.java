package com.talravia.coollection;

import com.talravia.coollection.matcher.Matcher;
import com.talravia.coollection.matcher.custom.EqualsMatcher;
import com.talravia.coollection.query.Query;

import java.util.Collection;

/**
 * <p>
 * Entry point of the queries: Coollection.from(list).where("getName", eq("Jon")).all();
 */
public class Coollection {

	public static <T> Query<T> from(Collection<T> collection) {
		return new Query<T>(collection);
	}

	/**
	 * Matches a value equal to the given one (two nulls are equal).
	 */
	public static Matcher eq(Object value) {
		return new EqualsMatcher(value);
	}

}
