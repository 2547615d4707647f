package com.valvator.androidmpos.device.base;

/**
 * Holds the view a presenter is attached to, from attachView until detachView.
 */
public class BasePresenter<CaptureHost extends MvpView> implements Presenter<CaptureHost> {

    private CaptureHost mvpView;

    @Override
    public void attachView(CaptureHost activityView) {
        mvpView = activityView;
    }

    @Override
    public void detachView() {
        mvpView = null;
    }
}
