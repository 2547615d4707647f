/*
 * Pairs a list of setPickUpZQuick records with a list of setPickUpReciept entries. Both lists stay
 * null unless filled, and the getters return them directly.
 */
package com.valvator.androidmpos.model.valet.pickup;

import java.util.List;

public class setPickUpTicketResponse{
        List<setPickUpZQuick> zQuick;
        List<setPickUpReciept> receipt;


    public List<setPickUpZQuick> getzQuick() {
            return zQuick;
        }

    public List<setPickUpReciept> getReceipt() {
            return receipt;
        }


}
