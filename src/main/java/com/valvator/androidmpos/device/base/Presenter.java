/*
 * Contract for binding a presenter to a view and releasing it.
 */
package com.valvator.androidmpos.device.base;

public interface Presenter<V extends MvpView> {

    void attachView(V activityView);

    void detachView();
}
