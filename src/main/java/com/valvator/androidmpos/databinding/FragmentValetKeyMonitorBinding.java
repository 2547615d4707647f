/*
 * Wraps the valet-key-monitor layout, a FrameLayout root holding a single RecyclerView. inflate
 * builds it from R.layout.fragment_valet_key_monitor and passes it to bind. bind either returns
 * the binding or throws a NullPointerException naming rvKeys.
 */
package com.valvator.androidmpos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valvator.androidmpos.R;

public final class FragmentValetKeyMonitorBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView rvKeys;

  private FragmentValetKeyMonitorBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView rvKeys) {
    this.rootView = rootView;
    this.rvKeys = rvKeys;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentValetKeyMonitorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentValetKeyMonitorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attaching happens via addView, so bind gets the
    // layout root.
    View root = inflater.inflate(R.layout.fragment_valet_key_monitor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentValetKeyMonitorBinding bind(@NonNull View rootView) {
    // With one required view, the labelled block has one exit to the error path: a null rvKeys
    // skips the return and falls through to the exception below.
    int id;
    missingId: {
      id = R.id.rvKeys;
      RecyclerView rvKeys = ViewBindings.findChildViewById(rootView, id);
      if (rvKeys == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or this cast throws ClassCastException even though rvKeys
      // was found.
      return new FragmentValetKeyMonitorBinding((FrameLayout) rootView, rvKeys);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
