/*
 * Joins a criterion to the one added before it, so an object passes only when it matches both.
 */
package com.talravia.coollection.query.specification.custom;

import com.talravia.coollection.query.criteria.Criteria;
import com.talravia.coollection.query.specification.Specification;

public class AndSpecification<T> implements Specification<T> {

	@Override
	public boolean match(T object, Criteria<T> current, Criteria<T> previous) {
		// Short-circuits, so current is never evaluated once previous fails.
		return previous.match(object) && current.match(object);
	}
}
