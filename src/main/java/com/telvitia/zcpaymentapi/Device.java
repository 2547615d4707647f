package com.telvitia.zcpaymentapi;

import com.telvitia.zcpaymentapi.commIO.ICommIO;

/**
 * Connection information of a device.<br/>
 */
public class Device {

    /** Device IP address. */
    public String IPAddress = "";

    /** Device BTAddress / Bluetooth address. */
    public String BTAddress = "";

    /** Device Port Address. */
    public int Port = 0;

    /** Device BTPin / Bluetooth pin. */
    public String BTPin = "";

    /** Serial ports - baud rate. */
    public int BaudRate = 0;

    /** Serial ports - data bits. */
    public int DataBits = 0;

    /** Serial ports - parity. */
    public ICommIO.EParity Parity = ICommIO.EParity.None;

    /** Serial ports - stop bits. */
    public int StopBits = 0;

    /** Device Communication Type. */
    public ICommIO.ECommType CommType = ICommIO.ECommType.NONE;

}
