/*
 * Wraps one monthly plan record loaded from DBManager, found either by numeric id or by plan code
 * upper-cased with the root locale. It answers event-account questions from that record's fields:
 * whether the plan is event specific, which lots it covers, which validation and plan id apply,
 * and whether a daily use count is still within the limit.
 */
package com.valvator.androidmpos.fragment.events.impl;

import com.valvator.androidmpos.database.DBManager;
import com.valvator.androidmpos.fragment.events.Controllers.EventSpecificAccount;
import com.valvator.androidmpos.model.response.hhdataload.MonthlyPlan;

import java.util.Arrays;
import java.util.List;
import java.util.Locale;

public class EventSpecificAccountImpl implements EventSpecificAccount {
    private MonthlyPlan monthlyPlan;

    public EventSpecificAccountImpl(int mpId) {
        monthlyPlan = DBManager.getInstance().getMonthlyPlan(mpId);
    }

    public EventSpecificAccountImpl(String planCode) {
        monthlyPlan = DBManager.getInstance().getMonthlyPlan(planCode.toUpperCase(Locale.ROOT));
    }

    @Override
    public boolean isES() {
        return monthlyPlan.getMpEventSpecific() == 1;
    }

    @Override
    public boolean isValidLot(int lotId) {
        // The lot list is one comma-separated string, and lotId must equal one element exactly as
        // a decimal string; for "3,12", lot 12 matches but lot 1 does not.
        List<String> parkingLots = Arrays.asList(monthlyPlan.getMpParkingLots().split("\\,"));
        return parkingLots.contains(String.valueOf(lotId));
    }

    @Override
    public int getValidationToApply() {
        return monthlyPlan.getValidationId();
    }

    @Override
    public int getPlanId() {
        return monthlyPlan.getMpId();
    }

    @Override
    public boolean checkDailyUse(int dailyUse) {
        // A limit of 0 means unlimited; otherwise use must be strictly below the limit, so a limit
        // of 2 accepts 0 and 1 but rejects 2.
        return (monthlyPlan.getMpDailyLimit() == 0) || (monthlyPlan.getMpDailyLimit() > dailyUse);
    }

    @Override
    public void incrementDailyUse() {

    }
}
