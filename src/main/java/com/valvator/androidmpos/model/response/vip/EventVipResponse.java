/*
 * Groups a list of EventVIP entries with a list of EventVIPAdmitted records. Both lists are null
 * until a setter assigns them, and each getter hands back the stored list itself rather than a
 * copy.
 */
package com.valvator.androidmpos.model.response.vip;

import java.util.List;

public class EventVipResponse {
    private List<EventVIP> eventVIP;
    private List<EventVIPAdmitted> eventVIPAdmitted;

    public List<EventVIP> getEventVIP() {
        return eventVIP;
    }

    public void setEventVIP(List<EventVIP> eventVIP) {
        this.eventVIP = eventVIP;
    }

    public List<EventVIPAdmitted> getEventVIPAdmitted() {
        return eventVIPAdmitted;
    }

    public void setEventVIPAdmitted(List<EventVIPAdmitted> eventVIPAdmitted) {
        this.eventVIPAdmitted = eventVIPAdmitted;
    }
}
