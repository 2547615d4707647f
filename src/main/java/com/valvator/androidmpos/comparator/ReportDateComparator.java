/*
 * Orders Report objects by timestamp, parsed with a pattern of date, time and a time zone offset.
 * Reports are compared by their parsed times in milliseconds.
 */
package com.valvator.androidmpos.comparator;

import com.valvator.androidmpos.payment.selnebex.api.Report;

import java.text.SimpleDateFormat;
import java.util.Comparator;
import java.util.Date;

/**
 * This Class sort the List according to the report timestamp
 */

public class ReportDateComparator implements Comparator<Report> {
    @Override
    public int compare(Report o1, Report o2) {
        try {
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ssZZZZ");
            Date d1 = format.parse(o1.getTimestamp());
            Date d2 = format.parse(o2.getTimestamp());
            return Long.compare(d1.getTime(), d2.getTime());
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
            // Reached only when one of the timestamps failed to parse; timeOrMin gives an
            // unparseable timestamp Long.MIN_VALUE, so such reports sort before every parsed one
            // and compare equal to each other.
            return Long.compare(timeOrMin(o1), timeOrMin(o2));
    }

    /**
     * A new SimpleDateFormat is made on each call, since instances of that class keep parse state
     * and are not safe to share.
     */
    private static long timeOrMin(Report r) {
        try {
            return new SimpleDateFormat("yyyy-MM-dd HH:mm:ssZZZZ").parse(r.getTimestamp()).getTime();
        } catch (Exception e) {
            return Long.MIN_VALUE;
        }
    }
}
