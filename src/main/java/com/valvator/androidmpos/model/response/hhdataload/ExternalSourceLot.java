/*
 * Maps an external source id and a lot id to a source lot string, with two spare string slots,
 * extra1 and extra2. None of the fields has an initialiser, so the ints default to zero and the
 * strings to null.
 */
package com.valvator.androidmpos.model.response.hhdataload;

public class ExternalSourceLot {

    private int sourceId;
    private int lotId;
    private String sourceLot;
    /**
     * extra1 and extra2 are free strings that this class never interprets.
     */
    private String extra1;
    private String extra2;

    public int getSourceId() {
        return sourceId;
    }

    public void setSourceId(int sourceId) {
        this.sourceId = sourceId;
    }

    public int getLotId() {
        return lotId;
    }

    public void setLotId(int lotId) {
        this.lotId = lotId;
    }

    public String getSourceLot() {
        return sourceLot;
    }

    public void setSourceLot(String sourceLot) {
        this.sourceLot = sourceLot;
    }

    public String getExtra1() {
        return extra1;
    }

    public void setExtra1(String extra1) {
        this.extra1 = extra1;
    }

    public String getExtra2() {
        return extra2;
    }

    public void setExtra2(String extra2) {
        this.extra2 = extra2;
    }
}
