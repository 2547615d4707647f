/*
 * Contract for starting, scheduling and triggering background sync work; the defaults make
 * device-info upload do nothing and idleness always false unless overridden.
 */
package com.valvator.androidmpos.backsync;

public interface Sync {
    void startSyncService();
    void stopPeriodicSync();
    void addPeriodicSync(String syncType);
    void removePeriodicSync();
    void transactionSync();
    void saveReservationScan();
    void sendValetImages();
    void triggerRefresh();
    default void uploadDeviceInfo(){}
    default boolean isIdleForFiveOrMoreMinutes() {
        return false;
    }
}
