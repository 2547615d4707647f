/*
 * Sets up a Compose UI node in two steps, each on its own composer: Updater.init_impl_2 with the
 * key hash and the companion's key-hash setter, then Updater.reconcile_impl with the
 * deactivated-node assertion.
 */
package com.adyen.ipp.taptopay;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.Updater;
import androidx.compose.ui.node.ComposeUiNode;

import kotlin.jvm.functions.Function2;

public abstract class ComposeNodeUpdater {

    public static Function2 updateNode(ComposeUiNode.Companion companion, Composer composer, Integer compositeKeyHash, Composer update) {

        Updater.init_impl_2(composer, compositeKeyHash, companion.getSetCompositeKeyHash());
        Updater.reconcile_impl(update, companion.getApplyOnDeactivatedNodeAssertion());

        return companion.getSetModifier();
    }
}
