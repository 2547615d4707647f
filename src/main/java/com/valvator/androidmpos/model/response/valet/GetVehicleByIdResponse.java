/*
 * Wraps a list of VehicleLocTagDetails records in a package-access field, so code outside this
 * package reads and replaces it only through these accessors.
 */
package com.valvator.androidmpos.model.response.valet;

import java.util.List;

public class GetVehicleByIdResponse {

    List<VehicleLocTagDetails> mVehicleLocTagDetailses;

    public List<VehicleLocTagDetails> getVehicleLocTagDetailses() {
        return mVehicleLocTagDetailses;
    }

    public void setVehicleLocTagDetailses(List<VehicleLocTagDetails> mVehicleLocTagDetailses) {
        this.mVehicleLocTagDetailses = mVehicleLocTagDetailses;
    }
}
