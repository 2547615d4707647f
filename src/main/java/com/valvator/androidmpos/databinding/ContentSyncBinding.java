/*
 * Gives typed access to the content_sync layout. Its RelativeLayout root holds a button row, a
 * scan card, a list title, a RecyclerView, three Button fields and two CustomTextView status
 * labels. Both inflate overloads pass their root to bind. bind resolves the ten ids in order and
 * builds the binding only if none is missing, so a returned instance has every field non-null.
 */
package com.valvator.androidmpos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valvator.androidmpos.R;
import com.valvator.androidmpos.fonts.CustomTextView;

public final class ContentSyncBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout buttonLayout;

  @NonNull
  public final CardView cvScan;

  @NonNull
  public final LinearLayout listTitle;

  @NonNull
  public final RecyclerView rvDbInfo;

  @NonNull
  public final LinearLayout topLayout;

  @NonNull
  public final Button tvReSync;

  @NonNull
  public final Button tvRefresh;

  @NonNull
  public final CustomTextView tvStatus;

  @NonNull
  public final Button tvSync;

  @NonNull
  public final CustomTextView tvUpdatedTime;

  private ContentSyncBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout buttonLayout,
      @NonNull CardView cvScan, @NonNull LinearLayout listTitle, @NonNull RecyclerView rvDbInfo,
      @NonNull LinearLayout topLayout, @NonNull Button tvReSync, @NonNull Button tvRefresh,
      @NonNull CustomTextView tvStatus, @NonNull Button tvSync,
      @NonNull CustomTextView tvUpdatedTime) {
    this.rootView = rootView;
    this.buttonLayout = buttonLayout;
    this.cvScan = cvScan;
    this.listTitle = listTitle;
    this.rvDbInfo = rvDbInfo;
    this.topLayout = topLayout;
    this.tvReSync = tvReSync;
    this.tvRefresh = tvRefresh;
    this.tvStatus = tvStatus;
    this.tvSync = tvSync;
    this.tvUpdatedTime = tvUpdatedTime;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentSyncBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentSyncBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, and the root is added afterwards, so a null
    // parent with attachToParent true throws at addView rather than inside the inflater.
    View root = inflater.inflate(R.layout.content_sync, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentSyncBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error message.
    int id;
    // Each lookup sets id first, so a null result leaves the break with id naming that view; for
    // example, a layout without cv_scan stops right after buttonLayout is found and reports
    // cv_scan without checking the rest.
    missingId: {
      id = R.id.buttonLayout;
      LinearLayout buttonLayout = ViewBindings.findChildViewById(rootView, id);
      if (buttonLayout == null) {
        break missingId;
      }

      id = R.id.cv_scan;
      CardView cvScan = ViewBindings.findChildViewById(rootView, id);
      if (cvScan == null) {
        break missingId;
      }

      id = R.id.listTitle;
      LinearLayout listTitle = ViewBindings.findChildViewById(rootView, id);
      if (listTitle == null) {
        break missingId;
      }

      id = R.id.rvDbInfo;
      RecyclerView rvDbInfo = ViewBindings.findChildViewById(rootView, id);
      if (rvDbInfo == null) {
        break missingId;
      }

      id = R.id.topLayout;
      LinearLayout topLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }

      id = R.id.tvReSync;
      // findChildViewById returns the type inferred from the variable, so a view with this id that
      // is not a Button throws ClassCastException at this assignment instead of yielding null.
      Button tvReSync = ViewBindings.findChildViewById(rootView, id);
      if (tvReSync == null) {
        break missingId;
      }

      id = R.id.tvRefresh;
      Button tvRefresh = ViewBindings.findChildViewById(rootView, id);
      if (tvRefresh == null) {
        break missingId;
      }

      id = R.id.tvStatus;
      CustomTextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tvSync;
      Button tvSync = ViewBindings.findChildViewById(rootView, id);
      if (tvSync == null) {
        break missingId;
      }

      id = R.id.tvUpdatedTime;
      CustomTextView tvUpdatedTime = ViewBindings.findChildViewById(rootView, id);
      if (tvUpdatedTime == null) {
        break missingId;
      }

      // Returned only after all ten lookups succeed; the root must be a RelativeLayout for the
      // cast.
      return new ContentSyncBinding((RelativeLayout) rootView, buttonLayout, cvScan, listTitle,
          rvDbInfo, topLayout, tvReSync, tvRefresh, tvStatus, tvSync, tvUpdatedTime);
    }
    // getResourceName gives the full package:type/entry name of the failing id, which is appended
    // to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
