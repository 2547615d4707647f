package com.valvator.androidmpos.tktprovider.ticketmaster.model;

/**
 * Shape of every Ticketmaster reply: a result (status and message) and the call's payload, null
 * when the call gives none.
 */
public class BaseResponse<T> {

    private Result result;
    private T data;

    public Result getResult() {
        return result;
    }

    public T getData() {
        return data;
    }
}
