package com.valvator.androidmpos.device.base;

/**
 * Holds the view a presenter is attached to, from attachView until detachView.
 */
public class BasePresenter<V extends MvpView> implements Presenter<V> {

    private V mvpView;

    @Override
    public void attachView(V activityView) {
        mvpView = activityView;
    }

    @Override
    public void detachView() {
        mvpView = null;
    }
}
