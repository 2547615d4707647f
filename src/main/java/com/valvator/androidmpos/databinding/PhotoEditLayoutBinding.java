/*
 * Binds R.layout.photo_edit_layout, whose LinearLayout root contains a ViewPager. bind finds that
 * one child by id and returns a holder with it, or throws a NullPointerException with the id's
 * resource name when it is absent. inflate just inflates the layout and delegates to bind.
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
import androidx.viewpager.widget.ViewPager;

import com.valvator.androidmpos.R;

public final class PhotoEditLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ViewPager peViewPager;

  private PhotoEditLayoutBinding(@NonNull LinearLayout rootView, @NonNull ViewPager peViewPager) {
    this.rootView = rootView;
    this.peViewPager = peViewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is given, so the root carries no parent layout params and the caller must attach it.
   */
  @NonNull
  public static PhotoEditLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PhotoEditLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.photo_edit_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PhotoEditLayoutBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported in the exception below.
    int id;
    missingId: {
      id = R.id.pe_view_pager;
      // The search covers only the descendants of rootView, so a root that itself has the
      // pe_view_pager id does not satisfy it.
      ViewPager peViewPager = ViewBindings.findChildViewById(rootView, id);
      if (peViewPager == null) {
        break missingId;
      }

      return new PhotoEditLayoutBinding((LinearLayout) rootView, peViewPager);
    }
    // Here id can only be pe_view_pager, the sole lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
