/*
 * Binds the list_group_layout layout to typed fields. Its root is a LinearLayout with a divider
 * LinearLayout and one CustomTextView. Both inflate methods end in bind, which checks that both
 * children exist before building the instance, so callers set the group row's text and divider
 * through fields rather than lookups.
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

public final class ListGroupLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout dividerGroup;

  @NonNull
  public final CustomTextView tvGroup;

  private ListGroupLayoutBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout dividerGroup,
      @NonNull CustomTextView tvGroup) {
    this.rootView = rootView;
    this.dividerGroup = dividerGroup;
    this.tvGroup = tvGroup;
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
  public static ListGroupLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListGroupLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only supplies layout params. Attaching happens through addView and needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.list_group_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The divider is looked up first, so when both children are missing the message names
   * divider_group.
   */
  @NonNull
  public static ListGroupLayoutBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block
    // with its id still set, which is then reported.
    int id;
    missingId: {
      id = R.id.divider_group;
      LinearLayout dividerGroup = ViewBindings.findChildViewById(rootView, id);
      if (dividerGroup == null) {
        break missingId;
      }

      id = R.id.tvGroup;
      CustomTextView tvGroup = ViewBindings.findChildViewById(rootView, id);
      if (tvGroup == null) {
        break missingId;
      }

      // The root must be a LinearLayout; any other type throws ClassCastException at this cast.
      return new ListGroupLayoutBinding((LinearLayout) rootView, dividerGroup, tvGroup);
    }
    // Turns the missing int id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
