/*
 * Base view contract exposing the Android Context presenters need.
 */
package com.valvator.androidmpos.device.base;

import android.content.Context;

public interface MvpView {

    public Context getTheContext();
}
