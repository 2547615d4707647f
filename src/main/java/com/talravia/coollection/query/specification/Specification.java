package com.talravia.coollection.query.specification;

import com.talravia.coollection.query.criteria.Criteria;

/**
 * How a criterion joins the one added just before it.
 */
public interface Specification<T> {

	boolean match(T object, Criteria<T> current, Criteria<T> previous);

}
