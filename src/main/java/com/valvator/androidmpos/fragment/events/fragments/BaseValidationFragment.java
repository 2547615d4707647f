/*
 * Abstract base that lets callers hand a scanned reservation to any validation screen through one
 * method that takes a result callback.
 */
package com.valvator.androidmpos.fragment.events.fragments;

import androidx.fragment.app.Fragment;

import com.valvator.androidmpos.interfaces.ValidationCallBack;

public abstract class BaseValidationFragment extends Fragment {

    public abstract void updateValidationOnReservation(int validationId, String reservationCode, ValidationCallBack callBack);

}
