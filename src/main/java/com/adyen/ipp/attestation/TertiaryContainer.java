/*
 * A Container subclass whose constructor routes one native-built array through the super call and
 * then into $ipp_maa$E33072854.
 */
package com.adyen.ipp.attestation;

import com.adyen.ipp.core.api.di.Container;

import ipp_maa.Loader;
import ipp_maa.Value;

import java.util.Collections;
import java.util.Set;

import kotlinx.coroutines.flow.MutableStateFlow;

public final class TertiaryContainer extends Container {

    public static TertiaryContainer INSTANCE;

    /**
     * Static and public, so every user of the class shares one flow; no Java code here assigns it.
     */
    public static MutableStateFlow stateFlow;

    static {
        Loader.l(-1684544481);
    }

    private static native Object[] $ipp_maa$B33072854();

    private static native void $ipp_maa$COI();

    private static native void $ipp_maa$E33072854(Object self, Object fields);

    static {

        $ipp_maa$COI();
    }

    public TertiaryContainer() {
        this($ipp_maa$B33072854());
    }

    private TertiaryContainer(Object[] fields) {
        // Here the bit mask is fields[1]. Bit 1 chooses an empty set over (Set) fields[0], and bit
        // 2 chooses 0 over fields[3]'s i. A mask of 1 gives super(emptySet, fields[3].i).
        super((((Value) fields[1]).i & 1) != 0 ? Collections.<Container>emptySet() : (Set) fields[0],
                (((Value) fields[1]).i & 2) != 0 ? 0 : ((Value) fields[3]).i);
        $ipp_maa$E33072854(this, fields);
    }

}
