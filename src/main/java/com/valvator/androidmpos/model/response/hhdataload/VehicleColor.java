/*
 * Describes a vehicle colour by a colour value string, id, name, ARGB colour string, shortlist
 * value and shortlist order. The no-argument constructor sets every string to empty and both ints
 * to zero. The five-argument constructor takes everything except the shortlist order, which keeps
 * its field initialiser of zero.
 */
package com.valvator.androidmpos.model.response.hhdataload;

public class VehicleColor {
    private String VehicleColor;
    private String vehiclecolor_id;
    private String vehiclecolor_name;
    private String vehiclecolor_colorARGB;

    /**
     * Unlike the order field it has no initialiser, but both constructors assign it.
     */
    private int vehiclecolorShortlist;
    private int vehiclecolorShortlistOrder=0;

    public VehicleColor(){
        VehicleColor="";
        vehiclecolor_id="";
        vehiclecolor_name="";
        vehiclecolor_colorARGB="";
        vehiclecolorShortlist=0;
        vehiclecolorShortlistOrder=0;
    }
    /**
     * Arguments are stored in order: vehicleColor, id, name, the ARGB string passed as rgb, then
     * shortList; nothing is checked, so nulls are kept as given.
     */
    public VehicleColor(String vehicleColor,String id, String name,String rgb,int shortList){
        VehicleColor=vehicleColor;
        this.vehiclecolor_id=id;
        this.vehiclecolor_name=name;
        this.vehiclecolor_colorARGB=rgb;
        this.vehiclecolorShortlist=shortList;
    }

    public String getVehicleColor() {
        return VehicleColor;
    }

    public void setVehicleColor(String vehicleColor) {
        VehicleColor = vehicleColor;
    }

    public String getVehiclecolor_name() {
        return vehiclecolor_name;
    }

    public void setVehiclecolor_name(String vehiclecolor_name) {
        this.vehiclecolor_name = vehiclecolor_name;
    }

    public String getVehiclecolor_colorARGB() {
        return vehiclecolor_colorARGB;
    }

    public void setVehiclecolor_colorARGB(String vehiclecolor_colorARGB) {
        this.vehiclecolor_colorARGB = vehiclecolor_colorARGB;
    }

    public String getVehiclecolor_id() {
        return vehiclecolor_id;
    }

    public void setVehiclecolor_id(String vehiclecolor_id) {
        this.vehiclecolor_id = vehiclecolor_id;
    }

    public int getVehiclecolorShortlist() {
        return vehiclecolorShortlist;
    }

    public void setVehiclecolorShortlist(int vehiclecolorShortlist) {
        this.vehiclecolorShortlist = vehiclecolorShortlist;
    }

    public int getVehiclecolorShortlistOrder() {
        return vehiclecolorShortlistOrder;
    }

    public void setVehiclecolorShortlistOrder(int vehiclecolorShortlistOrder) {
        this.vehiclecolorShortlistOrder = vehiclecolorShortlistOrder;
    }
}
