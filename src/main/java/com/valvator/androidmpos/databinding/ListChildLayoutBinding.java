/*
 * Binds the list_child_layout layout to typed fields. Its root is a LinearLayout with a divider
 * LinearLayout and one CustomTextView. Both inflate methods end in bind, which checks that both
 * children exist before building the instance, so callers set the row's text and divider through
 * fields rather than lookups.
 */
package com.valvator.androidmpos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valvator.androidmpos.R;
import com.valvator.androidmpos.fonts.CustomTextView;

public final class ListChildLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout dividerChild;

  @NonNull
  public final CustomTextView tvChild;

  private ListChildLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout dividerChild, @NonNull CustomTextView tvChild) {
    this.rootView = rootView;
    this.dividerChild = dividerChild;
    this.tvChild = tvChild;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching.
   */
  @NonNull
  public static ListChildLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListChildLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only supplies layout params. Attaching happens through addView and needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.list_child_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The divider is looked up first, so when both children are missing the message names
   * divider_child.
   */
  @NonNull
  public static ListChildLayoutBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block
    // with its id still set, which is then reported.
    int id;
    missingId: {
      id = R.id.divider_child;
      LinearLayout dividerChild = ViewBindings.findChildViewById(rootView, id);
      if (dividerChild == null) {
        break missingId;
      }

      id = R.id.tvChild;
      CustomTextView tvChild = ViewBindings.findChildViewById(rootView, id);
      if (tvChild == null) {
        break missingId;
      }

      // The root must be a LinearLayout; any other type throws ClassCastException at this cast.
      return new ListChildLayoutBinding((LinearLayout) rootView, dividerChild, tvChild);
    }
    // Turns the missing int id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
