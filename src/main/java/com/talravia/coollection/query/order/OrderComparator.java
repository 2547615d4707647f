package com.talravia.coollection.query.order;

import com.talravia.coollection.reflection.Phanton;

import java.util.Comparator;

public class OrderComparator<T> implements Comparator<T> {
	private final String method;

	public OrderComparator(String method) {
		this.method = method;
	}

	@Override
	public int compare(T o1, T o2) {
		// The named method is invoked on both elements for every comparison the sort makes.
		Object attr1 = Phanton.from(o1).call(method);
		Object attr2 = Phanton.from(o2).call(method);

		// A null value sorts after any non-null value; a value that isn't Comparable compares as equal (0).
		if(attr1 == null || attr2 == null) {
			return attr1 == attr2 ? 0 : (attr1 == null ? 1 : -1);
		}
		if(attr1 instanceof Comparable) {
			return ((Comparable<Object>) attr1).compareTo(attr2);
		} else {
			return 0;
		}
	}
}
