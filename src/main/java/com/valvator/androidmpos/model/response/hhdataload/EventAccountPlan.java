/*
 * Links an event to an account plan by integer ids and stores a daily limit, an event limit and a
 * validation-to-apply value. All six int fields start at zero, the same as Java's default, so a
 * new object reads zero everywhere until its setters are called.
 */
package com.valvator.androidmpos.model.response.hhdataload;

public class EventAccountPlan {
    private int EventAccountPlanId = 0;
    private int EventId = 0;
    private int AccountPlanId = 0;
    private int DailyLimit = 0;
    private int EventLimit = 0;
    /**
     * Plain int with no range check; any value a setter receives is kept.
     */
    private int ValidationToApply = 0;

    public int getEventAccountPlanId() {
        return EventAccountPlanId;
    }

    public void setEventAccountPlanId(int eventAccountPlanId) {
        EventAccountPlanId = eventAccountPlanId;
    }

    public int getEventId() {
        return EventId;
    }

    public void setEventId(int eventId) {
        EventId = eventId;
    }

    public int getAccountPlanId() {
        return AccountPlanId;
    }

    public void setAccountPlanId(int accountPlanId) {
        AccountPlanId = accountPlanId;
    }

    public int getDailyLimit() {
        return DailyLimit;
    }

    public void setDailyLimit(int dailyLimit) {
        DailyLimit = dailyLimit;
    }

    public int getEventLimit() {
        return EventLimit;
    }

    public void setEventLimit(int eventLimit) {
        EventLimit = eventLimit;
    }

    public int getValidationToApply() {
        return ValidationToApply;
    }

    public void setValidationToApply(int validationToApply) {
        ValidationToApply = validationToApply;
    }
}
