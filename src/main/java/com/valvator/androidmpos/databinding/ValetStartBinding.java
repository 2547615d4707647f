/*
 * Wraps the valet_start layout: a LinearLayout root and six CardView fields. inflate builds the
 * tree and calls bind. bind resolves the cards by ID in declaration order and returns an instance
 * only when all six are present; otherwise it throws for the first absent card.
 */
package com.valvator.androidmpos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valvator.androidmpos.R;

public final class ValetStartBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The layout root itself, also returned by getRoot.
   */
  @NonNull
  public final LinearLayout activityMain;

  @NonNull
  public final CardView buttonCardView;

  @NonNull
  public final CardView cvEdit;

  @NonNull
  public final CardView cvPark;

  @NonNull
  public final CardView cvPayment;

  @NonNull
  public final CardView cvRequest;

  @NonNull
  public final CardView cvService;

  private ValetStartBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout activityMain,
      @NonNull CardView buttonCardView, @NonNull CardView cvEdit, @NonNull CardView cvPark,
      @NonNull CardView cvPayment, @NonNull CardView cvRequest, @NonNull CardView cvService) {
    this.rootView = rootView;
    this.activityMain = activityMain;
    this.buttonCardView = buttonCardView;
    this.cvEdit = cvEdit;
    this.cvPark = cvPark;
    this.cvPayment = cvPayment;
    this.cvRequest = cvRequest;
    this.cvService = cvService;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ValetStartBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ValetStartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the step below, which calls addView on parent, so attachToParent true
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.valet_start, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ValetStartBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup writes its ID to id first. The first null result breaks out with that ID still
    // set, and the code after the block turns it into the exception message.
    missingId: {
      // Cast of the root; it is not looked up by ID, so it never triggers the break, but it throws
      // ClassCastException if the root is not a LinearLayout.
      LinearLayout activityMain = (LinearLayout) rootView;

      id = R.id.button_card_view;
      CardView buttonCardView = ViewBindings.findChildViewById(rootView, id);
      if (buttonCardView == null) {
        break missingId;
      }

      id = R.id.cvEdit;
      CardView cvEdit = ViewBindings.findChildViewById(rootView, id);
      if (cvEdit == null) {
        break missingId;
      }

      id = R.id.cvPark;
      CardView cvPark = ViewBindings.findChildViewById(rootView, id);
      if (cvPark == null) {
        break missingId;
      }

      id = R.id.cvPayment;
      CardView cvPayment = ViewBindings.findChildViewById(rootView, id);
      if (cvPayment == null) {
        break missingId;
      }

      id = R.id.cvRequest;
      CardView cvRequest = ViewBindings.findChildViewById(rootView, id);
      if (cvRequest == null) {
        break missingId;
      }

      id = R.id.cvService;
      CardView cvService = ViewBindings.findChildViewById(rootView, id);
      if (cvService == null) {
        break missingId;
      }

      return new ValetStartBinding((LinearLayout) rootView, activityMain, buttonCardView, cvEdit,
          cvPark, cvPayment, cvRequest, cvService);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
