/*
 * Binds the activity_locationlist layout: a LinearLayout root with a divider group and an
 * expandable list. inflate creates the tree and passes it to bind, which requires both children
 * and throws NullPointerException naming the first one that is absent.
 */
package com.valvator.androidmpos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valvator.androidmpos.R;

public final class ActivityLocationlistBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout dividerGroup;

  @NonNull
  public final ExpandableListView expandableList;

  private ActivityLocationlistBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout dividerGroup, @NonNull ExpandableListView expandableList) {
    this.rootView = rootView;
    this.dividerGroup = dividerGroup;
    this.expandableList = expandableList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLocationlistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLocationlistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When a parent is given, it only supplies layout parameters here; the root is added to it
    // below only when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_locationlist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLocationlistBinding bind(@NonNull View rootView) {
    // Updated before each lookup so the error after the labeled block names the view that was not
    // found, e.g. divider_group when that lookup returns null.
    int id;
    missingId: {
      id = R.id.divider_group;
      LinearLayout dividerGroup = ViewBindings.findChildViewById(rootView, id);
      if (dividerGroup == null) {
        break missingId;
      }

      id = R.id.expandableList;
      ExpandableListView expandableList = ViewBindings.findChildViewById(rootView, id);
      if (expandableList == null) {
        break missingId;
      }

      // The root is cast to LinearLayout; a layout with another root type fails here with
      // ClassCastException.
      return new ActivityLocationlistBinding((LinearLayout) rootView, dividerGroup, expandableList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
