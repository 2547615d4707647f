package com.talravia.coollection.query.criteria;

import java.util.ArrayList;
import java.util.List;

public class CriteriaList<T> {
	private List<Criteria<T>> criterias = new ArrayList<Criteria<T>>();

	public void add(Criteria<T> criteria) {
		criterias.add(criteria);
	}

	/**
	 * Empty matches everything and a single criterion is checked alone. Otherwise every adjacent
	 * pair must pass its later member's specification.
	 */
	public boolean match(T object) {
		
		if (criterias.size() == 0) return true;
		
		if (criterias.size() == 1) return criterias.get(0).match(object);
		
		
		boolean result = true;
		// Walks pairs from (n-2, n-1) down to (0, 1). Once a pair fails, the result stays false.
		for (int i = criterias.size() - 1; i > 0; i--) {

			Criteria<T> current = criterias.get(i);
			Criteria<T> previous = criterias.get(i - 1);

			if (! result || ! current.specification().match(object, current, previous)) {
				result = false;
			}
			else {
				result = true;
			}
		}

		return result;
	}
}
