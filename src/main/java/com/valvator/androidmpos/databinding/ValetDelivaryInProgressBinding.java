/*
 * Binds the valet_delivary_in_progress layout, a LinearLayout root with eight required
 * CustomTextView children: bt_time, makdfhe, make, makfdhfde, makoe, maske, mjkake and tv_level.
 * Inflate builds the tree and passes it to bind, which looks the ids up in that order. Each view
 * is stored in a public final field named after its id, with bt_time and tv_level in camel case.
 * The first id not found stops bind with a NullPointerException naming it, so no binding is built
 * with a missing view.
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

public final class ValetDelivaryInProgressBinding implements ViewBinding {
  /**
   * Cast to LinearLayout in bind only after all eight lookups succeed, so a root of another type
   * throws ClassCastException only when every child exists.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomTextView btTime;

  @NonNull
  public final CustomTextView makdfhe;

  @NonNull
  public final CustomTextView make;

  @NonNull
  public final CustomTextView makfdhfde;

  @NonNull
  public final CustomTextView makoe;

  @NonNull
  public final CustomTextView maske;

  @NonNull
  public final CustomTextView mjkake;

  @NonNull
  public final CustomTextView tvLevel;

  /**
   * All eight children share the CustomTextView type, so a swapped argument here or in bind's
   * return would still compile and attach a view to the wrong field.
   */
  private ValetDelivaryInProgressBinding(@NonNull LinearLayout rootView,
      @NonNull CustomTextView btTime, @NonNull CustomTextView makdfhe, @NonNull CustomTextView make,
      @NonNull CustomTextView makfdhfde, @NonNull CustomTextView makoe,
      @NonNull CustomTextView maske, @NonNull CustomTextView mjkake,
      @NonNull CustomTextView tvLevel) {
    this.rootView = rootView;
    this.btTime = btTime;
    this.makdfhe = makdfhe;
    this.make = make;
    this.makfdhfde = makfdhfde;
    this.makoe = makoe;
    this.maske = maske;
    this.mjkake = mjkake;
    this.tvLevel = tvLevel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ValetDelivaryInProgressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ValetDelivaryInProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; parent only supplies layout params, and addView below
    // attaches the root, which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.valet_delivary_in_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ValetDelivaryInProgressBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // Example: with bt_time, makdfhe and make present but makfdhfde missing, id holds
    // R.id.makfdhfde at the break, and the message names it even if later ids such as tv_level are
    // also absent.
    missingId: {
      id = R.id.bt_time;
      CustomTextView btTime = ViewBindings.findChildViewById(rootView, id);
      if (btTime == null) {
        break missingId;
      }

      id = R.id.makdfhe;
      CustomTextView makdfhe = ViewBindings.findChildViewById(rootView, id);
      if (makdfhe == null) {
        break missingId;
      }

      id = R.id.make;
      CustomTextView make = ViewBindings.findChildViewById(rootView, id);
      if (make == null) {
        break missingId;
      }

      id = R.id.makfdhfde;
      CustomTextView makfdhfde = ViewBindings.findChildViewById(rootView, id);
      if (makfdhfde == null) {
        break missingId;
      }

      id = R.id.makoe;
      CustomTextView makoe = ViewBindings.findChildViewById(rootView, id);
      if (makoe == null) {
        break missingId;
      }

      id = R.id.maske;
      CustomTextView maske = ViewBindings.findChildViewById(rootView, id);
      if (maske == null) {
        break missingId;
      }

      id = R.id.mjkake;
      CustomTextView mjkake = ViewBindings.findChildViewById(rootView, id);
      if (mjkake == null) {
        break missingId;
      }

      id = R.id.tv_level;
      CustomTextView tvLevel = ViewBindings.findChildViewById(rootView, id);
      if (tvLevel == null) {
        break missingId;
      }

      return new ValetDelivaryInProgressBinding((LinearLayout) rootView, btTime, makdfhe, make,
          makfdhfde, makoe, maske, mjkake, tvLevel);
    }
    // getResourceName turns the numeric id into its full package:type/entry name, so the message
    // ends in the missing entry, for example id/makoe.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
