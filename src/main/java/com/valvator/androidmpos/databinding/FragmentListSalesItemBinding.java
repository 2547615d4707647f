/*
 * Binds one sales list row whose root is a LinearLayout holding two CustomTextView children, count
 * and name. A caller either inflates the layout through inflate, which hands the new view to bind,
 * or passes an already inflated row straight to bind. bind looks each child up by id and throws on
 * the first one it cannot find, so every field of a returned binding is non-null.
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

public final class FragmentListSalesItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomTextView count;

  @NonNull
  public final LinearLayout lvLayout;

  @NonNull
  public final CustomTextView name;

  private FragmentListSalesItemBinding(@NonNull LinearLayout rootView, @NonNull CustomTextView count,
      @NonNull LinearLayout lvLayout, @NonNull CustomTextView name) {
    this.rootView = rootView;
    this.count = count;
    this.lvLayout = lvLayout;
    this.name = name;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentListSalesItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentListSalesItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater size the row from the parent's
    // layout params without adding it. Attaching happens below, so parent must be non-null
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_list_sales_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentListSalesItemBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before searching, so breaking out leaves id on the first missing
    // view. For example, with count found but name absent, the exception names R.id.name.
    missingId: {
      id = R.id.count;
      CustomTextView count = (CustomTextView) ViewBindings.findChildViewById(rootView, id);
      if (count == null) {
        break missingId;
      }

      // lvLayout is the root itself, so it needs no lookup and can never be the missing view.
      LinearLayout lvLayout = (LinearLayout) rootView;

      id = R.id.name;
      CustomTextView name = (CustomTextView) ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      return new FragmentListSalesItemBinding((LinearLayout) rootView, count, lvLayout, name);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
