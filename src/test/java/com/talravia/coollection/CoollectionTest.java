/*
 * Runs Coollection queries over three passes, two flat and one full, that are read through named
 * getters. where filters while keeping list order, and and or chain further criteria, orderBy
 * sorts by a getter's value, and first returns the head of the result or null when nothing
 * matches.
 */
package com.talravia.coollection;

import static com.talravia.coollection.Coollection.eq;
import static com.talravia.coollection.Coollection.from;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.talravia.coollection.query.order.Order;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The queries that the validation, sales and valet screens run on their lists. */
public class CoollectionTest {

    /**
     * Queries name getters as strings, so these public getters are what they read.
     */
    public static class Pass {
        private final String type;
        private final int id;

        Pass(String type, int id) {
            this.type = type;
            this.id = id;
        }

        public String getType() {
            return type;
        }

        public int getId() {
            return id;
        }
    }

    private final Pass flat2 = new Pass("Flat Validation", 2);
    private final Pass full1 = new Pass("Full Validation", 1);
    private final Pass flat3 = new Pass("Flat Validation", 3);
    private final List<Pass> passes = new ArrayList<>(Arrays.asList(flat2, full1, flat3));

    @Test
    public void whereKeepsTheMatchesInListOrderAndAMissingGetterMatchesNothing() {
        assertEquals(Arrays.asList(flat2, flat3), from(passes).where("getType", eq("Flat Validation")).all());
        assertEquals(Arrays.asList(full1), from(passes).where("getId", eq(1)).all());
        // Pass has no getTypeName, and the query returns an empty list rather than throwing.
        assertTrue(from(passes).where("getTypeName", eq("Flat Validation")).all().isEmpty());
    }

    @Test
    public void andAndOrJoinTheCriterionBefore() {
        assertEquals(Arrays.asList(flat3),
                from(passes).where("getType", eq("Flat Validation")).and("getId", eq(3)).all());
        // Id 1 or id 2 keeps flat2 (id 2) and full1 (id 1) in list order, not in the order of the
        // criteria.
        assertEquals(Arrays.asList(flat2, full1),
                from(passes).where("getId", eq(1)).or("getId", eq(2)).all());
    }

    @Test
    public void anElementMatchingAnyCriterionOfAnOrChainMatches() {
        assertEquals(Arrays.asList(flat2, full1),
                from(passes).where("getId", eq(1)).or("getId", eq(2)).or("getId", eq(4)).all());
        // Flat and id 3 picks flat3, and or id 1 adds full1; the result keeps list order, giving
        // full1 then flat3.
        assertEquals(Arrays.asList(full1, flat3),
                from(passes).where("getType", eq("Flat Validation")).and("getId", eq(3)).or("getId", eq(1)).all());
    }

    @Test
    public void orderBySortsTheMatchesAndFirstTakesTheFirstInThatOrder() {
        // The flat passes sorted by descending id give 3, then 2.
        assertEquals(Arrays.asList(flat3, flat2),
                from(passes).where("getType", eq("Flat Validation")).orderBy("getId", Order.DESC).all());
        assertEquals(full1, from(passes).orderBy("getId").first());
        // With no match, first gives null instead of throwing.
        assertNull(from(passes).where("getType", eq("Pct Discount")).first());
    }
}
