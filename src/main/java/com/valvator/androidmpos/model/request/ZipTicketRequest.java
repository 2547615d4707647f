/*
 * Gathers a parking id, ticket count, user id, machine id and printer name through setters only;
 * no value is range-checked, so a zero or negative ticket count is stored as given.
 */
package com.valvator.androidmpos.model.request;

public class ZipTicketRequest {

    private String ParkingId;
    private int NumberOfTickets;
    private int UserId;
    private int MachineId;
    private String PrinterName;

    public void setPrinterName(String printerName) {
        PrinterName = printerName;
    }

    public void setMachineId(int machineId) {
        MachineId = machineId;
    }

    public void setUserId(int userId) {
        UserId = userId;
    }

    public void setNumberOfTickets(int numberOfTickets) {
        NumberOfTickets = numberOfTickets;
    }

    public void setParkingId(String parkingId) {
        ParkingId = parkingId;
    }
}
