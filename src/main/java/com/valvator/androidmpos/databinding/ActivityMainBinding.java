/*
 * Wraps the activity_main layout and keeps typed references to its root LinearLayout, the nested
 * title section and a FrameLayout container. Both inflate overloads build the view tree and pass
 * it to bind. bind looks up each required child by ID and returns a binding only when all of them
 * are present; otherwise it throws, naming the first missing ID.
 */
package com.valvator.androidmpos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valvator.androidmpos.R;

/**
 * Instances come only from bind, so every non-null field has already been looked up and checked.
 */
public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final CommonTitleBinding titleLayout;

  @NonNull
  public final FrameLayout viewContainer;

  private ActivityMainBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout rootLayout,
      @NonNull CommonTitleBinding titleLayout, @NonNull FrameLayout viewContainer) {
    this.rootView = rootView;
    this.rootLayout = rootLayout;
    this.titleLayout = titleLayout;
    this.viewContainer = viewContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching the view, so the inflated root is returned
    // and not the parent; parent must be non-null when attachToParent is true, or addView fails.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup leaves the labeled block with id still holding the ID that failed, and
    // the code after the block reports it.
    missingId: {
      // The root itself is the rootLayout, so this cast (and the one below) assumes the layout's
      // top element is a LinearLayout.
      LinearLayout rootLayout = (LinearLayout) rootView;
      id = R.id.titleLayout;
      View titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }
      // The title section is a separate layout, so it is wrapped in its own binding type rather
      // than stored as a plain View.
      CommonTitleBinding binding_titleLayout = CommonTitleBinding.bind(titleLayout);

      id = R.id.viewContainer;
      FrameLayout viewContainer = ViewBindings.findChildViewById(rootView, id);
      if (viewContainer == null) {
        break missingId;
      }

      return new ActivityMainBinding((LinearLayout) rootView, rootLayout, binding_titleLayout,
          viewContainer);
    }
    // getResourceName turns the numeric ID into its readable resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
