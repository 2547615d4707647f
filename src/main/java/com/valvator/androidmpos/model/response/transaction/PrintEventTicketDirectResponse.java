package com.valvator.androidmpos.model.response.transaction;

/**
 * PrintEventTicketDirect reply: the ticket lines; element 3 is the printer output.
 */
public class PrintEventTicketDirectResponse {

    private String[] response;

    public String[] getResponse() {
        return response;
    }

    public void setResponse(String[] response) {
        this.response = response;
    }

}
