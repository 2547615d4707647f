/*
 * Holds three int flags from a park result: hasParked, isKeyIn and retrievalUpdate.
 */
package com.valvator.androidmpos.model.response.valet;

public class ParkResponse {

    /**
     * The flags are ints, not booleans, so each starts at 0 until set and callers compare them
     * against numbers.
     */
    private int hasParked;
    private int isKeyIn;
    private int retrievalUpdate;

    public int getHasParked() {
        return hasParked;
    }

    public void setHasParked(int hasParked) {
        this.hasParked = hasParked;
    }

    public int getIsKeyIn() {
        return isKeyIn;
    }

    public void setIsKeyIn(int isKeyIn) {
        this.isKeyIn = isKeyIn;
    }

    public int getRetrievalUpdate() {
        return retrievalUpdate;
    }

    public void setRetrievalUpdate(int retrievalUpdate) {
        this.retrievalUpdate = retrievalUpdate;
    }

}
