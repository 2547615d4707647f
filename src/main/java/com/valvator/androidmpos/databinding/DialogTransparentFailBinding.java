/*
 * Binds the dialog_transparent_fail layout: its RelativeLayout root plus the Button failure, the
 * ImageView ivThumb and the CustomTextView message. bind finds each child by id and stores it in a
 * final field. The inflate methods inflate the layout and pass its root to bind, which either
 * returns a binding with every field set or throws.
 */
package com.valvator.androidmpos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valvator.androidmpos.R;
import com.valvator.androidmpos.fonts.CustomTextView;

public final class DialogTransparentFailBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button failure;

  @NonNull
  public final ImageView ivThumb;

  @NonNull
  public final CustomTextView message;

  private DialogTransparentFailBinding(@NonNull RelativeLayout rootView, @NonNull Button failure,
      @NonNull ImageView ivThumb, @NonNull CustomTextView message) {
    this.rootView = rootView;
    this.failure = failure;
    this.ivThumb = ivThumb;
    this.message = message;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTransparentFailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTransparentFailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the inflated root, not the parent, reaches bind; attaching
    // is done afterwards by addView.
    View root = inflater.inflate(R.layout.dialog_transparent_fail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTransparentFailBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // Lookups run in the order failure, iv_thumb, message; the first null breaks out of the block,
    // and only that id is reported.
    missingId: {
      id = R.id.failure;
      Button failure = ViewBindings.findChildViewById(rootView, id);
      if (failure == null) {
        break missingId;
      }

      id = R.id.iv_thumb;
      ImageView ivThumb = ViewBindings.findChildViewById(rootView, id);
      if (ivThumb == null) {
        break missingId;
      }

      id = R.id.message;
      CustomTextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a RelativeLayout, otherwise ClassCastException
      // is thrown after all three lookups have passed.
      return new DialogTransparentFailBinding((RelativeLayout) rootView, failure, ivThumb, message);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
