package com.valvator.androidmpos.device.base;

/**
 * attachView and detachView bracket the time the presenter may use its view.
 */
public interface Presenter<CaptureHost extends MvpView> {

    void attachView(CaptureHost activityView);

    void detachView();
}
