/*
 * Lazily created singleton with no state or behaviour of its own; getInstance builds it once.
 */
package com.valvator.androidmpos.util;

public class EventController {

    /**
     * The volatile flag, not the instance field, marks creation; it is checked both before and
     * inside the lock.
     */
    private static volatile boolean flag;
    private static EventController instance;

    public static EventController getInstance() {
        if (!flag) {
            synchronized (EventController.class) {
                if (!flag) {
                    instance = new EventController();
                    flag = true;
                }
            }
        }
        return instance;
    }

    private EventController() {

    }


}
