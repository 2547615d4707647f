/*
 * Binds the dialog_transparent_success layout, which exposes only its RelativeLayout root. There
 * are no child view fields, so bind does no id lookups and just wraps the root.
 */
package com.valvator.androidmpos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.valvator.androidmpos.R;

public final class DialogTransparentSuccessBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  private DialogTransparentSuccessBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTransparentSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTransparentSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Because attachToRoot is false, the layout root, not the parent, comes back here; addView
    // then attaches it when asked.
    View root = inflater.inflate(R.layout.dialog_transparent_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTransparentSuccessBinding bind(@NonNull View rootView) {
    // Gives a NullPointerException naming rootView when null is passed despite the annotation; a
    // root that is not a RelativeLayout fails at the cast instead.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new DialogTransparentSuccessBinding((RelativeLayout) rootView);
  }
}
