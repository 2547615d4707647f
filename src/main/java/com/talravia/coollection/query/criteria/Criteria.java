package com.talravia.coollection.query.criteria;

import com.talravia.coollection.matcher.Matcher;
import com.talravia.coollection.query.specification.Specification;
import com.talravia.coollection.reflection.Phanton;

/**
 * One condition of a query: the value returned by the named method of an element must satisfy the
 * matcher. The specification (and / or) tells how it joins the criterion added before it.
 */
public class Criteria<T> {
	private final String method;
	private final Matcher matcher;
	private Specification<T> specification;

	public Criteria(String method, Matcher matcher) {
		this.method = method;
		this.matcher = matcher;
	}

	public boolean match(T object) {
		return matcher.match(Phanton.from(object).call(method));
	}

	public Specification<T> specification() {
		return specification;
	}

	public void setSpecification(Specification<T> specification) {
		this.specification = specification;
	}
}
