/*
 * Callers obtain an instance by inflating activity_selnebex through inflate(), which passes the
 * new root to bind(), or by calling bind() on an existing tree whose root is a RelativeLayout.
 */
package com.valvator.androidmpos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valvator.androidmpos.R;
import com.valvator.androidmpos.fonts.CustomTextView;

/**
 * Typed references to the views of layout activity_selnebex. All three views are required, so
 * bind() either returns every field non-null or throws.
 */
public final class ActivitySelnebexBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Spinner deviceList;

  @NonNull
  public final Spinner deviceType;

  @NonNull
  public final CustomTextView textView3;

  private ActivitySelnebexBinding(@NonNull RelativeLayout rootView, @NonNull Spinner deviceList,
      @NonNull Spinner deviceType, @NonNull CustomTextView textView3) {
    this.rootView = rootView;
    this.deviceList = deviceList;
    this.deviceType = deviceType;
    this.textView3 = textView3;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySelnebexBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelnebexBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is turned off here and done by hand with addView, so the returned view is the
    // layout root; a true attachToParent with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_selnebex, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelnebexBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Before each lookup id is updated, so a break leaves it naming the failed view: if
      // device_type is missing, id equals R.id.device_type when control reaches the throw.
      id = R.id.device_list;
      Spinner deviceList = ViewBindings.findChildViewById(rootView, id);
      if (deviceList == null) {
        break missingId;
      }

      id = R.id.device_type;
      Spinner deviceType = ViewBindings.findChildViewById(rootView, id);
      if (deviceType == null) {
        break missingId;
      }

      id = R.id.textView3;
      CustomTextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      // The cast runs only after all three lookups succeed, and it throws ClassCastException if
      // the root is not a RelativeLayout.
      return new ActivitySelnebexBinding((RelativeLayout) rootView, deviceList, deviceType,
          textView3);
    }
    // Only the first missing view in the order device_list, device_type, textView3 is reported;
    // later ones are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
