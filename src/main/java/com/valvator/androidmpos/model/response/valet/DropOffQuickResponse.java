/*
 * Wraps a list of ZQuick entries in a field named zQuick.
 */
package com.valvator.androidmpos.model.response.valet;

import java.util.List;

public class DropOffQuickResponse {

    private List<ZQuick> zQuick;

    public List<ZQuick> getzQuick() {
        return zQuick;
    }

}
