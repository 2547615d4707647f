/*
 * Binds the activity_event_list layout, whose root is a LinearLayout holding one required
 * ListView. bind casts the root to LinearLayout and throws NullPointerException naming the id when
 * the list view is absent.
 */
package com.valvator.androidmpos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valvator.androidmpos.R;

public final class ActivityEventListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ListView detaildListView;

  private ActivityEventListBinding(@NonNull LinearLayout rootView,
      @NonNull ListView detaildListView) {
    this.rootView = rootView;
    this.detaildListView = detaildListView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEventListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEventListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters only; the root is attached to it afterwards when
    // attachToParent is true, and the one-argument form attaches nothing.
    View root = inflater.inflate(R.layout.activity_event_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEventListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.detaild_listView;
      ListView detaildListView = ViewBindings.findChildViewById(rootView, id);
      if (detaildListView == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a LinearLayout; any other root type
      // fails here with ClassCastException.
      return new ActivityEventListBinding((LinearLayout) rootView, detaildListView);
    }
    // Reached only through the break, with id still set to the list view's id, so the message
    // names detaild_listView in its package-qualified form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
