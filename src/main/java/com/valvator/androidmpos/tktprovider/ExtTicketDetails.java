/*
 * Extends the scanned-ticket record with a stored row id, an upload status, a transaction id, a
 * multi-use flag and a source name. It declares its own sourceId field and overrides both
 * accessors. Through any ExtTicket reference to this object, getSourceId and setSourceId therefore
 * use this class's field, and the inherited private sourceId stays at its default.
 */
package com.valvator.androidmpos.tktprovider;

public class ExtTicketDetails extends ExtTicket {

    private int id;
    private int zServiceUploadStatus;
    private String xActionId;
    private boolean multiUse;
    private String source;
    private int sourceId;


    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getzServiceUploadStatus() {
        return zServiceUploadStatus;
    }

    public void setzServiceUploadStatus(int zServiceUploadStatus) {
        this.zServiceUploadStatus = zServiceUploadStatus;
    }

    public String getxActionId() {
        return xActionId;
    }

    public void setxActionId(String xActionId) {
        this.xActionId = xActionId;
    }

    public boolean isMultiUse() {
        return multiUse;
    }

    public void setMultiUse(boolean multiUse) {
        this.multiUse = multiUse;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    @Override
    public int getSourceId() {
        return sourceId;
    }

    @Override
    public void setSourceId(int sourceId) {
        this.sourceId = sourceId;
    }
}
