/*
 * Binds one VIP list row: a LinearLayout root holding a CheckBox, a LinearLayout named chevron and
 * a CustomTextView named name. inflate builds the row from its layout and passes it to bind, or a
 * caller can hand bind an existing row. bind resolves all three children by id before building the
 * binding, and throws naming the first id it cannot resolve, so no field of a returned binding is
 * null.
 */
package com.valvator.androidmpos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valvator.androidmpos.R;
import com.valvator.androidmpos.fonts.CustomTextView;

public final class FragmentListVipItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final LinearLayout chevron;

  @NonNull
  public final CustomTextView name;

  private FragmentListVipItemBinding(@NonNull LinearLayout rootView, @NonNull CheckBox checkBox,
      @NonNull LinearLayout chevron, @NonNull CustomTextView name) {
    this.rootView = rootView;
    this.checkBox = checkBox;
    this.chevron = chevron;
    this.name = name;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentListVipItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentListVipItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends its layout params here because attachToRoot is false. A true
    // attachToParent with a null parent would fail on the addView call below.
    View root = inflater.inflate(R.layout.fragment_list_vip_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentListVipItemBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order checkBox, chevron, name, and id is updated before each one. If both
    // chevron and name are absent, only chevron is reported.
    missingId: {
      id = R.id.checkBox;
      CheckBox checkBox = (CheckBox) ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.chevron;
      LinearLayout chevron = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (chevron == null) {
        break missingId;
      }

      id = R.id.name;
      CustomTextView name = (CustomTextView) ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      // Casting the root to LinearLayout throws ClassCastException if the row's root is some other
      // view type.
      return new FragmentListVipItemBinding((LinearLayout) rootView, checkBox, chevron, name);
    }
    // getResourceName gives the full "package:id/entry" form of the id, so the message shows which
    // layout entry is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
