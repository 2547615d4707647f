package com.valvator.androidmpos.printing;

/**
 * This class provides common Printer behavior.
 * <p>
 * Printers that want to use specific behavior should inherit from this
 * first and then override any of the following methods as needed after
 * that:
 * <ul>
 *     <li>{@link #onStart()}</li>
 *     <li>{@link #onStop()}</li>
 * </ul>
 */
public abstract class BasePrinter implements Printer {

    /**
     * Does nothing by default. onStop is not implemented here, so every subclass must still
     * provide it.
     */
    @Override
    public void onStart() {
        // Derived classes can override any methods they are interested in
    }

}
