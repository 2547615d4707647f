package com.talravia.coollection.query.criteria;

import com.talravia.coollection.query.specification.custom.OrSpecification;

import java.util.ArrayList;
import java.util.List;

public class CriteriaList<T> {
	private List<Criteria<T>> criterias = new ArrayList<Criteria<T>>();

	public void add(Criteria<T> criteria) {
		criterias.add(criteria);
	}

	/**
	 * Empty matches everything and a single criterion is checked alone. Otherwise an or splits the
	 * criteria into runs, every and-joined pair within a run must pass its later member's
	 * specification, and the element matches when any run passes: and binds tighter than or.
	 */
	public boolean match(T object) {
		
		if (criterias.size() == 0) return true;
		
		if (criterias.size() == 1) return criterias.get(0).match(object);
		
		
		boolean result = false;
		boolean run = true;
		// Walks pairs from (n-2, n-1) down to (0, 1). An or pair closes the run that starts at its
		// later member; the run that starts at the first criterion is checked after the loop.
		for (int i = criterias.size() - 1; i > 0; i--) {

			Criteria<T> current = criterias.get(i);
			Criteria<T> previous = criterias.get(i - 1);

			if (current.specification() instanceof OrSpecification) {
				result = result || (run && current.match(object));
				run = true;
			}
			else {
				run = run && current.specification().match(object, current, previous);
			}
		}

		return result || (run && criterias.get(0).match(object));
	}
}
