package com.talravia.coollection.query.specification;

import com.talravia.coollection.query.criteria.Criteria;

/**
 * How a condition combines with the one before it.
 */
public interface Specification<T> {
	boolean match(T object, Criteria<T> current, Criteria<T> previous);
}
