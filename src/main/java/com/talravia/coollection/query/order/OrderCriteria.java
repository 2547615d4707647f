package com.talravia.coollection.query.order;

import java.util.Collections;
import java.util.List;

/**
 * Sorts by the value of the named method, ascending or descending.
 */
public class OrderCriteria<T> {
	private final String method;
	private final Order order;

	public OrderCriteria(String method, Order order) {
		this.method = method;
		this.order = order;
	}

	/**
	 * Sorts the given list in place and returns it.
	 */
	public List<T> sort(List<T> list) {
		OrderComparator<T> comparator = new OrderComparator<T>(method);
		Collections.sort(list, (order == Order.DESC) ? Collections.reverseOrder(comparator) : comparator);
		return list;
	}
}
