package com.talravia.coollection;

import com.talravia.coollection.matcher.Matcher;
import com.talravia.coollection.matcher.custom.Equals;
import com.talravia.coollection.query.Query;

import java.util.Collection;

/**
 * Entry point of the collection queries: Coollection.from(list).where("getName", eq("Jon")).all().
 */
public class Coollection {

	public static <T> Query<T> from(Collection<T> collection) {
		return new Query<T>(collection);
	}

	public static Matcher eq(Object value) {
		return new Equals(value);
	}
}
