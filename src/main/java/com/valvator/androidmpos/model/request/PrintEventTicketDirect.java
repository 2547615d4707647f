/*
 * Gathers two ids, a transaction id, a lot id, the string dr and a printer name, URL and port for
 * a direct ticket print, all through setters alone; no getters exist, so nothing in this class
 * reads the values back.
 */
package com.valvator.androidmpos.model.request;

public class PrintEventTicketDirect {

    /**
     * Fields are package-private, so other classes in this package can also read them directly.
     */
    int aiMachineid;
    int aiUserid;
    String asXactionId;
    int aiLotId;
    String dr;
    String asPrinterName;
    String asPrinterURL;
    int aiPrinterPort;

    public void setAiMachineid(int aiMachineid) {
        this.aiMachineid = aiMachineid;
    }

    public void setAiUserid(int aiUserid) {
        this.aiUserid = aiUserid;
    }

    public void setAsXactionId(String asXactionId) {
        this.asXactionId = asXactionId;
    }

    public void setAiLotId(int aiLotId) {
        this.aiLotId = aiLotId;
    }

    public void setDr(String dr) {
        this.dr = dr;
    }

    public void setAsPrinterName(String asPrinterName) {
        this.asPrinterName = asPrinterName;
    }

    public void setAsPrinterURL(String asPrinterURL) {
        this.asPrinterURL = asPrinterURL;
    }

    public void setAiPrinterPort(int aiPrinterPort) {
        this.aiPrinterPort = aiPrinterPort;
    }
}
