/*
 * Sort direction for OrderCriteria; DESC sorts with the comparator reversed.
 */
package com.talravia.coollection.query.order;

public enum Order {
	ASC, DESC
}
