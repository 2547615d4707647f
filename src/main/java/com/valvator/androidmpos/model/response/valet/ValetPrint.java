/*
 * Holds print data as a string that starts empty rather than null.
 */
package com.valvator.androidmpos.model.response.valet;

public class ValetPrint {

    private String printData = "";

    public String getPrintData() {
        return printData;
    }

}
