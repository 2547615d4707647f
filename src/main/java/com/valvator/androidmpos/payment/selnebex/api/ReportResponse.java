/*
 * Wraps the list of matching transactions returned by the report endpoint.
 */
package com.valvator.androidmpos.payment.selnebex.api;

import java.util.List;

public class ReportResponse {

    private List<Report> report;

    public List<Report> getReport() {
        return report;
    }
}
