/*
 * A Container subclass whose constructor routes one native-built array through the super call and
 * then into $ipp_maa$E3054a8a3.
 */
package com.adyen.ipp.attestation;

import com.adyen.ipp.core.api.di.Container;

import ipp_maa.Loader;
import ipp_maa.Value;

import java.util.Collections;
import java.util.Set;

public final class SecondaryContainer extends Container {

    public static SecondaryContainer INSTANCE;

    static {
        Loader.l(1191023662);
    }

    private static native Object[] $ipp_maa$B3054a8a3();

    private static native void $ipp_maa$COI();

    private static native void $ipp_maa$E3054a8a3(Object self, Object fields);

    static {

        $ipp_maa$COI();
    }

    public SecondaryContainer() {
        this($ipp_maa$B3054a8a3());
    }

    private SecondaryContainer(Object[] fields) {
        // Here the bit mask sits in fields[3]. Bit 1 chooses an empty set over (Set) fields[0],
        // and bit 2 chooses 0 over fields[2]'s i. A mask of 2 gives super((Set) fields[0], 0);
        // fields[1] is not read here.
        super((((Value) fields[3]).i & 1) != 0 ? Collections.<Container>emptySet() : (Set) fields[0],
                (((Value) fields[3]).i & 2) != 0 ? 0 : ((Value) fields[2]).i);
        $ipp_maa$E3054a8a3(this, fields);
    }

}
