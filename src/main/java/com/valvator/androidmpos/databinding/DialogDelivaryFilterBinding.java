/*
 * Maps the dialog_delivary_filter layout onto typed fields: a RadioGroup and three RadioButtons
 * under a LinearLayout root. Both inflate overloads end in bind. bind resolves the four ids in a
 * fixed order and returns a binding only when all are present; otherwise it throws, naming the
 * first id not found.
 */
package com.valvator.androidmpos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valvator.androidmpos.R;

public final class DialogDelivaryFilterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RadioButton rbLevel1;

  @NonNull
  public final RadioButton rbLevel2;

  @NonNull
  public final RadioButton rbStaging;

  @NonNull
  public final RadioGroup rgFilter;

  private DialogDelivaryFilterBinding(@NonNull LinearLayout rootView,
      @NonNull RadioButton rbLevel1, @NonNull RadioButton rbLevel2,
      @NonNull RadioButton rbStaging, @NonNull RadioGroup rgFilter) {
    this.rootView = rootView;
    this.rbLevel1 = rbLevel1;
    this.rbLevel2 = rbLevel2;
    this.rbStaging = rbStaging;
    this.rgFilter = rgFilter;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDelivaryFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDelivaryFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by hand below instead of being passed to the inflater, so the
    // parent only provides layout params and must be non-null when attaching.
    View root = inflater.inflate(R.layout.dialog_delivary_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDelivaryFilterBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error message.
    int id;
    missingId: {
      // The radio buttons are found by searching from the root, not from rgFilter, so the lookup
      // does not depend on them sitting inside the group.
      id = R.id.rb_level1;
      RadioButton rbLevel1 = ViewBindings.findChildViewById(rootView, id);
      if (rbLevel1 == null) {
        break missingId;
      }

      id = R.id.rb_level2;
      RadioButton rbLevel2 = ViewBindings.findChildViewById(rootView, id);
      if (rbLevel2 == null) {
        break missingId;
      }

      id = R.id.rb_staging;
      RadioButton rbStaging = ViewBindings.findChildViewById(rootView, id);
      if (rbStaging == null) {
        break missingId;
      }

      id = R.id.rg_filter;
      RadioGroup rgFilter = ViewBindings.findChildViewById(rootView, id);
      if (rgFilter == null) {
        break missingId;
      }

      // Reached only once all four lookups return views; the root cast throws ClassCastException
      // for a root that is not a LinearLayout.
      return new DialogDelivaryFilterBinding((LinearLayout) rootView, rbLevel1, rbLevel2, rbStaging,
          rgFilter);
    }
    // id is the one whose lookup returned null, for example rb_staging when the first two buttons
    // were found and it was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
