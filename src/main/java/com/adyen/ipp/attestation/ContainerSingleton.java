/*
 * A Container subclass with a static instance field; nothing here assigns that field.
 */
package com.adyen.ipp.attestation;

import com.adyen.ipp.core.api.di.Container;

import ipp_maa.Loader;
import ipp_maa.Value;

import java.util.Collections;
import java.util.Set;

public final class ContainerSingleton extends Container {
    public static ContainerSingleton instance;

    static {
        Loader.l(905268738);
        $ipp_maa$COI();
    }

    private static native Object[] $ipp_maa$B47d5dcce();

    private static native void $ipp_maa$COI();

    private static native void $ipp_maa$E47d5dcce(Object instance, Object args);

    public ContainerSingleton() {
        // Java requires the super call to come first, so the public constructor computes the
        // argument array in a static native call and hands it on through this(...) to the private
        // constructor.
        this($ipp_maa$B47d5dcce());
    }

    // The native side supplies the super arguments and finishes initialisation.
    private ContainerSingleton(Object[] args) {
        // Mask 1 of the Value at index 1 chooses an empty set over args[0], and mask 2 chooses 0
        // over args[3]. For example, i = 3 gives an empty set and 0, while i = 2 keeps args[0] and
        // passes 0.
        super((((Value) args[1]).i & 1) != 0 ? Collections.<Container>emptySet() : (Set) args[0],
                (((Value) args[1]).i & 2) != 0 ? 0 : ((Value) args[3]).i);
        $ipp_maa$E47d5dcce(this, args);
    }
}
