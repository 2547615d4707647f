/*
 * Picks the cash drawer to use from a stored preference. When `PreferenceManager.getCashDrawer()`
 * is true, it returns a `CashDrawerImpl` built from the caller's context. Otherwise it returns a
 * shared drawer that does nothing.
 */
package com.valvator.androidmpos.drawer;

import android.content.Context;

import com.valvator.androidmpos.ad1000.CashDrawerImpl;
import com.valvator.androidmpos.util.PreferenceManager;

public final class CashDrawerManager {
    /**
     * Shared no-op drawer: `open` has no effect and `isOpen` always reports false, so callers
     * never receive null.
     */
    private static final CashDrawer NULL = new CashDrawer() {
        @Override
        public void open() {

        }

        @Override
        public boolean isOpen() {
            return false;
        }
    };

    /**
     * Builds a new `CashDrawerImpl` on each call while the preference is on; when it is off,
     * returns the same `NULL` instance every time.
     */
    public static CashDrawer getCashDrawer(Context context) {
        //noinspection ConstantConditions
        return PreferenceManager.getCashDrawer() ? new CashDrawerImpl(context) : NULL;
    }
}
