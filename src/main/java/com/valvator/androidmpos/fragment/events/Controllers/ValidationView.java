/*
 * View side of validation: supplies the event and lot ids and refreshes its UI.
 */
package com.valvator.androidmpos.fragment.events.Controllers;

public interface ValidationView {

    int getEventId();

    int getLotId();

    void updateUI();

    void updateUIOnClick();
}
