package com.talravia.coollection.query.criteria;

import com.talravia.coollection.matcher.Matcher;
import com.talravia.coollection.query.specification.Specification;
import com.talravia.coollection.query.specification.custom.AndSpecification;
import com.talravia.coollection.reflection.Phanton;

/**
 * One condition of a query: the value that the named method returns must satisfy the matcher.
 * Its specification joins it to the condition before it (and, unless set otherwise).
 */
public class Criteria<T> {
	private final String method;
	private final Matcher matcher;
	private Specification<T> specification = new AndSpecification<T>();

	public Criteria(String method, Matcher matcher) {
		this.method = method;
		this.matcher = matcher;
	}

	public boolean match(T object) {
		return matcher.match(Phanton.from(object).call(method));
	}

	public void setSpecification(Specification<T> specification) {
		this.specification = specification;
	}

	public Specification<T> specification() {
		return specification;
	}
}
