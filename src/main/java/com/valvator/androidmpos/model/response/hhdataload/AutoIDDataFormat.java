package com.valvator.androidmpos.model.response.hhdataload;

/**
 * A barcode pattern: matchRegex tells a scanned code, idRegex takes the id out of it, in sequence order
 * (HHDataLoad "autoIDDataFormat"; autoIDDataFormat table).
 */
public class AutoIDDataFormat {

    private int id;
    private int sequence;
    private String matchRegex;
    private String idRegex;
    private String note;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getSequence() {
        return sequence;
    }

    public void setSequence(int sequence) {
        this.sequence = sequence;
    }

    public String getMatchRegex() {
        return matchRegex;
    }

    public void setMatchRegex(String matchRegex) {
        this.matchRegex = matchRegex;
    }

    public String getIdRegex() {
        return idRegex;
    }

    public void setIdRegex(String idRegex) {
        this.idRegex = idRegex;
    }

    public String getNote() {
        return note;
    }

    public void setNote(String note) {
        this.note = note;
    }

}
