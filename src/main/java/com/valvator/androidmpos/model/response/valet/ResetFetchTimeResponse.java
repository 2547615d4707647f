/*
 * Holds one retrieval record as strings: transaction id, request, fetch and delivery times and
 * users, position, and a delivery location id. Every field has a setter, but only the fetch time
 * can be read back, so code consuming this object sees that value alone.
 */
package com.valvator.androidmpos.model.response.valet;

public class ResetFetchTimeResponse {

    private String xaction_id;
    /**
     * Times are kept as plain strings; no format or time zone is enforced here, so any parsing
     * happens in the caller.
     */
    private String xactionretrieval_requesttime;
    private String xactionretrieval_fetchuser;
    private String xactionretrieval_fetchtime;
    private String xactionretrieval_deliveryuser;
    private String xactionretrieval_deliverytime;
    private String xactionretrieval_pos;
    /**
     * The delivery location id is a String here while DeliveryLocation stores it as an int, so
     * moving a value between them needs a parse or a conversion.
     */
    private String multipleDeliveryLocationId;

    public void setXaction_id(String xaction_id) {
        this.xaction_id = xaction_id;
    }

    public void setXactionretrieval_requesttime(String xactionretrieval_requesttime) {
        this.xactionretrieval_requesttime = xactionretrieval_requesttime;
    }

    public void setXactionretrieval_fetchuser(String xactionretrieval_fetchuser) {
        this.xactionretrieval_fetchuser = xactionretrieval_fetchuser;
    }

    public void setXactionretrieval_fetchtime(String xactionretrieval_fetchtime) {
        this.xactionretrieval_fetchtime = xactionretrieval_fetchtime;
    }

    public void setXactionretrieval_deliveryuser(String xactionretrieval_deliveryuser) {
        this.xactionretrieval_deliveryuser = xactionretrieval_deliveryuser;
    }

    public void setXactionretrieval_deliverytime(String xactionretrieval_deliverytime) {
        this.xactionretrieval_deliverytime = xactionretrieval_deliverytime;
    }

    public void setXactionretrieval_pos(String xactionretrieval_pos) {
        this.xactionretrieval_pos = xactionretrieval_pos;
    }

    /**
     * Returns null until setXactionretrieval_fetchtime has been called.
     */
    public String getXactionretrieval_fetchtime() {
        return xactionretrieval_fetchtime;
    }

    public void setMultipleDeliveryLocationId(String multipleDeliveryLocationId) {
        this.multipleDeliveryLocationId = multipleDeliveryLocationId;
    }

}
