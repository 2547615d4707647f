/*
 * Wraps the root LinearLayout of the splash screen layout and exposes no child views, so the
 * inflate methods and bind only create that root and check it.
 */
package com.valvator.androidmpos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.valvator.androidmpos.R;

public final class ActivitySplashscreenBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ActivitySplashscreenBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySplashscreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySplashscreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent here only shapes the layout parameters; attaching happens below and requires a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_splashscreen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySplashscreenBinding bind(@NonNull View rootView) {
    // With no child lookups that could fail, this null check and the cast below are the only ways
    // bind can reject its input.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ActivitySplashscreenBinding((LinearLayout) rootView);
  }
}
