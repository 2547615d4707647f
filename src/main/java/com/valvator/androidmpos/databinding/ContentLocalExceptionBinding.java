/*
 * Binds the content_local_exception layout to public final fields: a RelativeLayout root holding
 * an upload button in a card, a list header, a RecyclerView and several status text views. inflate
 * builds the view tree from the layout resource and passes its root to bind. bind looks up all ten
 * child views by id. It either returns a binding with every field set or throws, naming the first
 * id it could not find. Callers that already have an inflated view can call bind directly and get
 * the same checks.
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

public final class ContentLocalExceptionBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnUpload;

  @NonNull
  public final CardView cvUploadBtn;

  @NonNull
  public final LinearLayout listHeader;

  @NonNull
  public final RecyclerView rvExceptions;

  @NonNull
  public final LinearLayout topLayout;

  @NonNull
  public final CustomTextView tvExceptionName;

  @NonNull
  public final CustomTextView tvExceptionTime;

  @NonNull
  public final CustomTextView tvRowLimit;

  @NonNull
  public final CustomTextView tvServerStatus;

  @NonNull
  public final CustomTextView tvSyncStatus;

  private ContentLocalExceptionBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnUpload, @NonNull CardView cvUploadBtn, @NonNull LinearLayout listHeader,
      @NonNull RecyclerView rvExceptions, @NonNull LinearLayout topLayout,
      @NonNull CustomTextView tvExceptionName, @NonNull CustomTextView tvExceptionTime,
      @NonNull CustomTextView tvRowLimit, @NonNull CustomTextView tvServerStatus,
      @NonNull CustomTextView tvSyncStatus) {
    this.rootView = rootView;
    this.btnUpload = btnUpload;
    this.cvUploadBtn = cvUploadBtn;
    this.listHeader = listHeader;
    this.rvExceptions = rvExceptions;
    this.topLayout = topLayout;
    this.tvExceptionName = tvExceptionName;
    this.tvExceptionTime = tvExceptionTime;
    this.tvRowLimit = tvRowLimit;
    this.tvServerStatus = tvServerStatus;
    this.tvSyncStatus = tvSyncStatus;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the same RelativeLayout that bind received, so the views held in the fields are its
    // descendants.
    return rootView;
  }

  @NonNull
  public static ContentLocalExceptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentLocalExceptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed to the inflater; parent is used only for layout params and
    // the view is added by hand below, so true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.content_local_exception, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentLocalExceptionBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error message.
    int id;
    // The ten lookups run top to bottom and stop at the first null: if rvExceptions and
    // tvSyncStatus were both missing, id would hold rvExceptions when the block exits, and only
    // that name would be reported.
    missingId: {
      id = R.id.btnUpload;
      Button btnUpload = ViewBindings.findChildViewById(rootView, id);
      if (btnUpload == null) {
        break missingId;
      }

      id = R.id.cvUploadBtn;
      CardView cvUploadBtn = ViewBindings.findChildViewById(rootView, id);
      if (cvUploadBtn == null) {
        break missingId;
      }

      id = R.id.listHeader;
      LinearLayout listHeader = ViewBindings.findChildViewById(rootView, id);
      if (listHeader == null) {
        break missingId;
      }

      id = R.id.rvExceptions;
      RecyclerView rvExceptions = ViewBindings.findChildViewById(rootView, id);
      if (rvExceptions == null) {
        break missingId;
      }

      id = R.id.topLayout;
      LinearLayout topLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }

      id = R.id.tvExceptionName;
      CustomTextView tvExceptionName = ViewBindings.findChildViewById(rootView, id);
      if (tvExceptionName == null) {
        break missingId;
      }

      id = R.id.tvExceptionTime;
      CustomTextView tvExceptionTime = ViewBindings.findChildViewById(rootView, id);
      if (tvExceptionTime == null) {
        break missingId;
      }

      id = R.id.tvRowLimit;
      CustomTextView tvRowLimit = ViewBindings.findChildViewById(rootView, id);
      if (tvRowLimit == null) {
        break missingId;
      }

      id = R.id.tvServerStatus;
      CustomTextView tvServerStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvServerStatus == null) {
        break missingId;
      }

      id = R.id.tvSyncStatus;
      CustomTextView tvSyncStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvSyncStatus == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeeded; the root cast assumes a RelativeLayout and
      // throws ClassCastException otherwise.
      return new ContentLocalExceptionBinding((RelativeLayout) rootView, btnUpload, cvUploadBtn,
          listHeader, rvExceptions, topLayout, tvExceptionName, tvExceptionTime, tvRowLimit,
          tvServerStatus, tvSyncStatus);
    }
    // id still holds the lookup that returned null, since each step writes id before searching;
    // the resource name is read from the root's own Resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
