package com.talravia.coollection.query;

import com.talravia.coollection.matcher.Matcher;
import com.talravia.coollection.query.criteria.Criteria;
import com.talravia.coollection.query.criteria.CriteriaList;
import com.talravia.coollection.query.order.Order;
import com.talravia.coollection.query.order.OrderCriteria;
import com.talravia.coollection.query.specification.custom.AndSpecification;
import com.talravia.coollection.query.specification.custom.OrSpecification;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * <p>
 * Query in given collection with multiple criteria and order by at once.
 * 
 * @param <T> Object type in given collection.
 */
public class Query<T> {

	/**
	 * Holds the caller's collection itself, so all() and first() see whatever it contains at the
	 * time they run.
	 */
	private final Collection<T> collection;
	private CriteriaList<T> criterias;
	private OrderCriteria<T> orderCriteria;

	public Query(Collection<T> collection) {
		this.collection = collection;
		// Starts empty, so a query with no where(), and() or or() matches every element.
		criterias = new CriteriaList<T>();
	}
	
	/**
	 * <p>
	 * Use when you wanna match with <b>first</b> criteria. e.g. query.where("name", eq("Jon")).all();
	 * 
	 * @param method method to call, e.g. "getName"
	 * @param matcher
	 * @return this {@link Query}
	 */
	public Query<T> where(String method, Matcher matcher) {
		Criteria<T> criteria = new Criteria<T>(method, matcher);
		criterias.add(criteria);
		
		return this;
	}
	
	/**
	 * Shallow copy into a new list, so first() hands the sort its own list rather than the
	 * caller's collection.
	 */
	private List<T> cloneCollection(Collection<T> collection) {
		List<T> cloned = new ArrayList<T>();
		
		for(T e : collection) {
			cloned.add(e);
		}
		
		return cloned;
	}
	
	/**
	 * <p> 
	 * Use this when you want all the elements matched by the criteria.
	 * 
	 * @return a list of all matched elements
	 */
	public List<T> all() {
		List<T> filtered = new ArrayList<T>();
		for(T e : collection) {
			if(criterias.match(e))
				filtered.add(e);
		}
		
		// Only the matched elements are sorted. Without orderBy the result keeps the collection's
		// iteration order.
		return (orderCriteria != null) ? orderCriteria.sort(filtered) : filtered;
	}
	
	/**
	 * <p>
	 * Use this when you want the first matched element.
	 * 
	 * @return the first occurrence of matched element
	 */
	public T first() {
		// The whole collection is sorted before matching, so "first" means first in sort order.
		// Returns null when nothing matches.
		List<T> ordered = cloneCollection(collection);
		ordered = (orderCriteria != null) ? orderCriteria.sort(ordered) : ordered;
		
		for(T e : ordered) {
			if(criterias.match(e)) 
				return e;
		}
		
		return null;
	}
	
	public Query<T> and(String method, Matcher matcher) {
		Criteria<T> criteria = new Criteria<T>(method, matcher);
		// The specification judges this criterion together with the one added just before it.
		criteria.setSpecification(new AndSpecification<T>());
		criterias.add(criteria);
		
		return this;
	}
	
	public Query<T> or(String method, Matcher matcher) {
		Criteria<T> criteria = new Criteria<T>(method, matcher);
		criteria.setSpecification(new OrSpecification<T>());
		criterias.add(criteria);
		
		return this;
	}
	
	public Query<T> orderBy(String method) {
		return orderBy(method, Order.ASC);
	}
	
	public Query<T> orderBy(String method, Order order) {
		// Only one ordering is kept; a later orderBy replaces the earlier one.
		this.orderCriteria = new OrderCriteria<T>(method, order);
		
		return this;
	}

}
