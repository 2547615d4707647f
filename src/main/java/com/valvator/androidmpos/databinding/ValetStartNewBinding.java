/*
 * Holds typed references for the valet_start_new layout: a LinearLayout root, nine LinearLayout
 * sections, an included ticket header and a CustomTextView. inflate builds the tree and hands it
 * to bind. bind resolves each child by ID in a fixed order and either returns an instance with
 * every field set or throws for the first child not found. The header found under main_container
 * is wrapped in its own ItemValetTicketStartBinding, so it is reached through mainContainer rather
 * than by new lookups.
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

public final class ValetStartNewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView and getRoot.
   */
  @NonNull
  public final LinearLayout activityMain;

  @NonNull
  public final LinearLayout llEdit;

  @NonNull
  public final LinearLayout llFinishPull;

  @NonNull
  public final LinearLayout llKeyInOut;

  @NonNull
  public final LinearLayout llPark;

  @NonNull
  public final LinearLayout llParkPull;

  @NonNull
  public final LinearLayout llPayClose;

  @NonNull
  public final LinearLayout llRequestDelivary;

  @NonNull
  public final LinearLayout llRequestPull;

  @NonNull
  public final LinearLayout llStartPull;

  /**
   * Nested binding of the included header, built from the view with ID main_container.
   */
  @NonNull
  public final ItemValetTicketStartBinding mainContainer;

  @NonNull
  public final CustomTextView tvEditView;

  private ValetStartNewBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout activityMain,
      @NonNull LinearLayout llEdit, @NonNull LinearLayout llFinishPull,
      @NonNull LinearLayout llKeyInOut, @NonNull LinearLayout llPark,
      @NonNull LinearLayout llParkPull, @NonNull LinearLayout llPayClose,
      @NonNull LinearLayout llRequestDelivary, @NonNull LinearLayout llRequestPull,
      @NonNull LinearLayout llStartPull, @NonNull ItemValetTicketStartBinding mainContainer,
      @NonNull CustomTextView tvEditView) {
    this.rootView = rootView;
    this.activityMain = activityMain;
    this.llEdit = llEdit;
    this.llFinishPull = llFinishPull;
    this.llKeyInOut = llKeyInOut;
    this.llPark = llPark;
    this.llParkPull = llParkPull;
    this.llPayClose = llPayClose;
    this.llRequestDelivary = llRequestDelivary;
    this.llRequestPull = llRequestPull;
    this.llStartPull = llStartPull;
    this.mainContainer = mainContainer;
    this.tvEditView = tvEditView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ValetStartNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds a detached tree whose root has no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ValetStartNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, and a given parent only supplies the root's layout params.
    // attachToParent true leads to addView on parent, so parent must then be non-null.
    View root = inflater.inflate(R.layout.valet_start_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ValetStartNewBinding bind(@NonNull View rootView) {
    int id;
    // id is set just before each of the eleven lookups, so a break leaves it holding the first ID
    // not found. For example, if ll_park and tv_edit_view were both absent, ll_park is reported
    // because it is checked earlier.
    missingId: {
      LinearLayout activityMain = (LinearLayout) rootView;

      id = R.id.ll_edit;
      LinearLayout llEdit = ViewBindings.findChildViewById(rootView, id);
      if (llEdit == null) {
        break missingId;
      }

      id = R.id.ll_finish_pull;
      LinearLayout llFinishPull = ViewBindings.findChildViewById(rootView, id);
      if (llFinishPull == null) {
        break missingId;
      }

      id = R.id.ll_key_in_out;
      LinearLayout llKeyInOut = ViewBindings.findChildViewById(rootView, id);
      if (llKeyInOut == null) {
        break missingId;
      }

      id = R.id.ll_park;
      LinearLayout llPark = ViewBindings.findChildViewById(rootView, id);
      if (llPark == null) {
        break missingId;
      }

      id = R.id.ll_park_pull;
      LinearLayout llParkPull = ViewBindings.findChildViewById(rootView, id);
      if (llParkPull == null) {
        break missingId;
      }

      id = R.id.ll_pay_close;
      LinearLayout llPayClose = ViewBindings.findChildViewById(rootView, id);
      if (llPayClose == null) {
        break missingId;
      }

      id = R.id.ll_request_delivary;
      LinearLayout llRequestDelivary = ViewBindings.findChildViewById(rootView, id);
      if (llRequestDelivary == null) {
        break missingId;
      }

      id = R.id.ll_request_pull;
      LinearLayout llRequestPull = ViewBindings.findChildViewById(rootView, id);
      if (llRequestPull == null) {
        break missingId;
      }

      id = R.id.ll_start_pull;
      LinearLayout llStartPull = ViewBindings.findChildViewById(rootView, id);
      if (llStartPull == null) {
        break missingId;
      }

      id = R.id.main_container;
      // Fetched as a plain View because only the include's root is needed; it is handed to the
      // nested binding's bind below.
      View mainContainer = ViewBindings.findChildViewById(rootView, id);
      if (mainContainer == null) {
        break missingId;
      }
      // Reached only after the null check, so the nested bind never receives null.
      ItemValetTicketStartBinding binding_mainContainer = ItemValetTicketStartBinding.bind(mainContainer);

      id = R.id.tv_edit_view;
      CustomTextView tvEditView = ViewBindings.findChildViewById(rootView, id);
      if (tvEditView == null) {
        break missingId;
      }

      return new ValetStartNewBinding((LinearLayout) rootView, activityMain, llEdit, llFinishPull,
          llKeyInOut, llPark, llParkPull, llPayClose, llRequestDelivary, llRequestPull, llStartPull,
          binding_mainContainer, tvEditView);
    }
    // Only reached by a break. getResourceName gives the full resource name for the stored ID,
    // which the exception message carries.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
