/*
 * Collects boolean switches plus a list of dsIn records and a PickUpZQuick object into one
 * request; every field is written by a setter and none is read here.
 */
package com.valvator.androidmpos.model.request;

import com.valvator.androidmpos.model.response.valet.dsIn;
import com.valvator.androidmpos.model.valet.pickup.PickUpZQuick;

import java.util.ArrayList;

public class ReceiptConditionsDirect {

    private boolean doSave;
    private boolean forceSave;
    private boolean isFeatureJockeyConsole;
    private boolean isButtonRetrieval;
    private boolean isLogin;
    private boolean isPrePayRefund;
    private boolean isRunnerStub;
    private boolean afIsFeatureSkiData;
    private ArrayList<dsIn> dsIn;
    private PickUpZQuick zQuick;

    public void setDoSave(boolean doSave) {
        this.doSave = doSave;
    }

    public void setForceSave(boolean forceSave) {
        this.forceSave = forceSave;
    }

    /**
     * Setters for the is-prefixed fields drop that prefix in their names, so setLogin writes
     * isLogin, setRunnerStub writes isRunnerStub, and so on.
     */
    public void setFeatureJockeyConsole(boolean featureJockeyConsole) {
        isFeatureJockeyConsole = featureJockeyConsole;
    }

    public void setButtonRetrieval(boolean buttonRetrieval) {
        isButtonRetrieval = buttonRetrieval;
    }

    public void setLogin(boolean login) {
        isLogin = login;
    }

    public void setPrePayRefund(boolean prePayRefund) {
        isPrePayRefund = prePayRefund;
    }

    public void setRunnerStub(boolean runnerStub) {
        isRunnerStub = runnerStub;
    }

    public void setAfIsFeatureSkiData(boolean afIsFeatureSkiData) {
        this.afIsFeatureSkiData = afIsFeatureSkiData;
    }

    /**
     * Stores the caller's list reference, not a copy, so later changes to that list are seen
     * through this object; null is kept as given.
     */
    public void setDsIn(ArrayList<dsIn> dsIn) {
        this.dsIn = dsIn;
    }

    public void setzQuick(PickUpZQuick zQuick) {
        this.zQuick = zQuick;
    }
}
