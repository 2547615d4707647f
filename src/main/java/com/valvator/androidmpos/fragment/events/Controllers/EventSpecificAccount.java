/*
 * Contract for per-account checks: lot validity, plan id, the validation to apply, and checking
 * and incrementing daily use.
 */
package com.valvator.androidmpos.fragment.events.Controllers;

public interface EventSpecificAccount {
    boolean isValidLot(int lotId);

    int getPlanId();

    int getValidationToApply();

    boolean checkDailyUse(int visitStatus);

    boolean isES();

    void incrementDailyUse();
}
