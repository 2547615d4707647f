/*
 * Wraps the NestedScrollView root of the valet_validation_layout layout and exposes no child
 * views, so bind only checks the root and casts it. inflate creates the view and passes it to
 * bind.
 */
package com.valvator.androidmpos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.valvator.androidmpos.R;

public final class ValetValidationLayoutBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  private ValetValidationLayoutBinding(@NonNull NestedScrollView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ValetValidationLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ValetValidationLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only for layout params; when attachToParent is true, the parent must be
    // non-null for the addView below.
    View root = inflater.inflate(R.layout.valet_validation_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ValetValidationLayoutBinding bind(@NonNull View rootView) {
    // There is no id lookup that can fail here, so the only check is for a null root; a non-null
    // root of another type still fails at the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ValetValidationLayoutBinding((NestedScrollView) rootView);
  }
}
