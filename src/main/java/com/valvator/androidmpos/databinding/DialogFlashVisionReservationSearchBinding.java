/*
 * Gives typed access to the views of the flash vision reservation search dialog: a LinearLayout
 * root, a validate button, a search EditText, a results LinearLayout, two ScrollViews and two text
 * views. inflate builds R.layout.dialog_flash_vision_reservation_search and forwards it to bind;
 * bind can also be called on an existing tree. bind finds each of the seven required children by
 * ID and creates the binding only if none is missing, throwing with the missing view's resource
 * name otherwise. Each instance keeps final references, so it always reflects the one view tree it
 * was bound to.
 */
package com.valvator.androidmpos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valvator.androidmpos.R;

public final class DialogFlashVisionReservationSearchBinding implements ViewBinding {
  /**
   * Exposed only through getRoot, which returns it already typed as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnFvReservationValidate;

  @NonNull
  public final EditText etFvReservationSearch;

  @NonNull
  public final LinearLayout llFvReservationResults;

  @NonNull
  public final ScrollView svFvReservationResults;

  @NonNull
  public final ScrollView svFvReservationSearchBody;

  @NonNull
  public final TextView tvFvReservationSearchClose;

  @NonNull
  public final TextView tvFvReservationSearchStatus;

  /**
   * Only bind calls this, and only after every view has been found, so none of the final fields is
   * ever null.
   */
  private DialogFlashVisionReservationSearchBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnFvReservationValidate, @NonNull EditText etFvReservationSearch,
      @NonNull LinearLayout llFvReservationResults, @NonNull ScrollView svFvReservationResults,
      @NonNull ScrollView svFvReservationSearchBody, @NonNull TextView tvFvReservationSearchClose,
      @NonNull TextView tvFvReservationSearchStatus) {
    this.rootView = rootView;
    this.btnFvReservationValidate = btnFvReservationValidate;
    this.etFvReservationSearch = etFvReservationSearch;
    this.llFvReservationResults = llFvReservationResults;
    this.svFvReservationResults = svFvReservationResults;
    this.svFvReservationSearchBody = svFvReservationSearchBody;
    this.tvFvReservationSearchClose = tvFvReservationSearchClose;
    this.tvFvReservationSearchStatus = tvFvReservationSearchStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with no parent and attachToParent false; the caller adds the
   * root to a container itself if needed.
   */
  @NonNull
  public static DialogFlashVisionReservationSearchBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is always told not to attach, while parent still supplies layout params;
   * attaching is done separately and requires a non-null parent when attachToParent is true.
   */
  @NonNull
  public static DialogFlashVisionReservationSearchBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout file must contain every ID that bind looks up, or this inflate call ends in an
    // exception from bind.
    View root = inflater.inflate(R.layout.dialog_flash_vision_reservation_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFlashVisionReservationSearchBinding bind(@NonNull View rootView) {
    // Tracks the ID currently being looked up, so after a break it names exactly the view that was
    // not found.
    int id;
    // Each null lookup jumps past the constructor call to the error code below the block.
    missingId: {
      id = R.id.btn_fv_reservation_validate;
      Button btnFvReservationValidate = ViewBindings.findChildViewById(rootView, id);
      if (btnFvReservationValidate == null) {
        break missingId;
      }

      id = R.id.et_fv_reservation_search;
      EditText etFvReservationSearch = ViewBindings.findChildViewById(rootView, id);
      if (etFvReservationSearch == null) {
        break missingId;
      }

      // The results container and both scroll views are required just like the input views; a
      // layout without ll_fv_reservation_results stops here with id set to that ID and skips the
      // last four lookups.
      id = R.id.ll_fv_reservation_results;
      LinearLayout llFvReservationResults = ViewBindings.findChildViewById(rootView, id);
      if (llFvReservationResults == null) {
        break missingId;
      }

      id = R.id.sv_fv_reservation_results;
      ScrollView svFvReservationResults = ViewBindings.findChildViewById(rootView, id);
      if (svFvReservationResults == null) {
        break missingId;
      }

      id = R.id.sv_fv_reservation_search_body;
      ScrollView svFvReservationSearchBody = ViewBindings.findChildViewById(rootView, id);
      if (svFvReservationSearchBody == null) {
        break missingId;
      }

      id = R.id.tv_fv_reservation_search_close;
      TextView tvFvReservationSearchClose = ViewBindings.findChildViewById(rootView, id);
      if (tvFvReservationSearchClose == null) {
        break missingId;
      }

      id = R.id.tv_fv_reservation_search_status;
      TextView tvFvReservationSearchStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvFvReservationSearchStatus == null) {
        break missingId;
      }

      // Casting to LinearLayout requires the bound tree's root to be one; another root type throws
      // ClassCastException after all lookups succeed.
      return new DialogFlashVisionReservationSearchBinding((LinearLayout) rootView,
          btnFvReservationValidate, etFvReservationSearch, llFvReservationResults,
          svFvReservationResults, svFvReservationSearchBody, tvFvReservationSearchClose,
          tvFvReservationSearchStatus);
    }
    // getResourceName gives the package:type/entry form of the ID, which becomes part of the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
