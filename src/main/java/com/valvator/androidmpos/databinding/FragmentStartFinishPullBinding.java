/*
 * Collects typed references to the start-finish-pull layout: a ConstraintLayout root with a card,
 * a button, a Chronometer, many CustomTextViews, an EditText, a ConstraintLayout Group, plain
 * views and a nested binding for an included layout. The inflate methods build the tree from
 * R.layout.fragment_start_finish_pull and pass its root to bind. bind resolves all 22 children in
 * one fixed sequence and throws a NullPointerException naming the first id that is absent. Only
 * after every lookup succeeds does it call the private constructor, so no binding ever exists with
 * a child missing.
 */
package com.valvator.androidmpos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Chronometer;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;
import com.valvator.androidmpos.R;
import com.valvator.androidmpos.fonts.CustomTextView;

public final class FragmentStartFinishPullBinding implements ViewBinding {
  /**
   * The layout's outermost view; bind casts it to ConstraintLayout, so a layout with any other
   * root type fails there.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView LinearLayoutSave;

  @NonNull
  public final Button btnStartFinish;

  @NonNull
  public final Chronometer chronometer;

  @NonNull
  public final CustomTextView ctvFrom;

  @NonNull
  public final CustomTextView ctvFromVal;

  @NonNull
  public final CustomTextView ctvRequested;

  @NonNull
  public final CustomTextView ctvRequestedVal;

  @NonNull
  public final CustomTextView ctvStarted;

  @NonNull
  public final CustomTextView ctvStartedVal;

  @NonNull
  public final CustomTextView ctvTo;

  @NonNull
  public final CustomTextView ctvToVal;

  @NonNull
  public final CustomTextView customTextView2;

  @NonNull
  public final CustomTextView customTextView4;

  @NonNull
  public final CustomTextView customTextView6;

  @NonNull
  public final CustomTextView customTextView7;

  @NonNull
  public final EditText etAttendant;

  /**
   * A ConstraintLayout Group is a helper that controls the visibility of the views it references.
   * It is still required here like any drawn view, so the layout must contain the group id or bind
   * fails.
   */
  @NonNull
  public final Group group;

  @NonNull
  public final LinearLayout linearLayout2;

  /**
   * This is a nested binding over the included view at main_container, not the view itself. Reach
   * that layout's children through this object.
   */
  @NonNull
  public final ItemValetTicketStartBinding mainContainer;

  @NonNull
  public final TextInputLayout textInputLayout;

  /**
   * Typed as a plain View, like view2 below, so any view class with this id satisfies the lookup.
   */
  @NonNull
  public final View view;

  @NonNull
  public final View view2;

  /**
   * Takes every reference in the same order that bind passes them. Fourteen of these parameters
   * share the CustomTextView type. Swapping two of them here or at the call would still compile,
   * but it would wire fields to the wrong views.
   */
  private FragmentStartFinishPullBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView LinearLayoutSave, @NonNull Button btnStartFinish,
      @NonNull Chronometer chronometer, @NonNull CustomTextView ctvFrom,
      @NonNull CustomTextView ctvFromVal, @NonNull CustomTextView ctvRequested,
      @NonNull CustomTextView ctvRequestedVal, @NonNull CustomTextView ctvStarted,
      @NonNull CustomTextView ctvStartedVal, @NonNull CustomTextView ctvTo,
      @NonNull CustomTextView ctvToVal, @NonNull CustomTextView customTextView2,
      @NonNull CustomTextView customTextView4, @NonNull CustomTextView customTextView6,
      @NonNull CustomTextView customTextView7, @NonNull EditText etAttendant, @NonNull Group group,
      @NonNull LinearLayout linearLayout2, @NonNull ItemValetTicketStartBinding mainContainer,
      @NonNull TextInputLayout textInputLayout, @NonNull View view, @NonNull View view2) {
    this.rootView = rootView;
    this.LinearLayoutSave = LinearLayoutSave;
    this.btnStartFinish = btnStartFinish;
    this.chronometer = chronometer;
    this.ctvFrom = ctvFrom;
    this.ctvFromVal = ctvFromVal;
    this.ctvRequested = ctvRequested;
    this.ctvRequestedVal = ctvRequestedVal;
    this.ctvStarted = ctvStarted;
    this.ctvStartedVal = ctvStartedVal;
    this.ctvTo = ctvTo;
    this.ctvToVal = ctvToVal;
    this.customTextView2 = customTextView2;
    this.customTextView4 = customTextView4;
    this.customTextView6 = customTextView6;
    this.customTextView7 = customTextView7;
    this.etAttendant = etAttendant;
    this.group = group;
    this.linearLayout2 = linearLayout2;
    this.mainContainer = mainContainer;
    this.textInputLayout = textInputLayout;
    this.view = view;
    this.view2 = view2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStartFinishPullBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStartFinishPullBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to addView below, so the inflater returns the layout root rather than the
    // parent; the parent only lends layout params.
    View root = inflater.inflate(R.layout.fragment_start_finish_pull, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks run from LinearLayoutSave down to view2. When several views are missing, the exception
   * names the earliest one in that order. For example, with both ctv_to and et_attendant absent,
   * the message names ctv_to.
   */
  @NonNull
  public static FragmentStartFinishPullBinding bind(@NonNull View rootView) {
    // On the first missing view, break out so the exception can name its id.
    int id;
    missingId: {
      id = R.id.LinearLayoutSave;
      CardView LinearLayoutSave = ViewBindings.findChildViewById(rootView, id);
      if (LinearLayoutSave == null) {
        break missingId;
      }

      id = R.id.btn_start_finish;
      Button btnStartFinish = ViewBindings.findChildViewById(rootView, id);
      if (btnStartFinish == null) {
        break missingId;
      }

      id = R.id.chronometer;
      Chronometer chronometer = ViewBindings.findChildViewById(rootView, id);
      if (chronometer == null) {
        break missingId;
      }

      // findChildViewById returns a generic type that is cast at this assignment. A view that has
      // the right id but is not a CustomTextView raises a ClassCastException here instead of the
      // missing-view error.
      id = R.id.ctv_from;
      CustomTextView ctvFrom = ViewBindings.findChildViewById(rootView, id);
      if (ctvFrom == null) {
        break missingId;
      }

      id = R.id.ctv_from_val;
      CustomTextView ctvFromVal = ViewBindings.findChildViewById(rootView, id);
      if (ctvFromVal == null) {
        break missingId;
      }

      id = R.id.ctv_requested;
      CustomTextView ctvRequested = ViewBindings.findChildViewById(rootView, id);
      if (ctvRequested == null) {
        break missingId;
      }

      id = R.id.ctv_requested_val;
      CustomTextView ctvRequestedVal = ViewBindings.findChildViewById(rootView, id);
      if (ctvRequestedVal == null) {
        break missingId;
      }

      id = R.id.ctv_started;
      CustomTextView ctvStarted = ViewBindings.findChildViewById(rootView, id);
      if (ctvStarted == null) {
        break missingId;
      }

      id = R.id.ctv_started_val;
      CustomTextView ctvStartedVal = ViewBindings.findChildViewById(rootView, id);
      if (ctvStartedVal == null) {
        break missingId;
      }

      id = R.id.ctv_to;
      CustomTextView ctvTo = ViewBindings.findChildViewById(rootView, id);
      if (ctvTo == null) {
        break missingId;
      }

      id = R.id.ctv_to_val;
      CustomTextView ctvToVal = ViewBindings.findChildViewById(rootView, id);
      if (ctvToVal == null) {
        break missingId;
      }

      id = R.id.customTextView2;
      CustomTextView customTextView2 = ViewBindings.findChildViewById(rootView, id);
      if (customTextView2 == null) {
        break missingId;
      }

      id = R.id.customTextView4;
      CustomTextView customTextView4 = ViewBindings.findChildViewById(rootView, id);
      if (customTextView4 == null) {
        break missingId;
      }

      id = R.id.customTextView6;
      CustomTextView customTextView6 = ViewBindings.findChildViewById(rootView, id);
      if (customTextView6 == null) {
        break missingId;
      }

      id = R.id.customTextView7;
      CustomTextView customTextView7 = ViewBindings.findChildViewById(rootView, id);
      if (customTextView7 == null) {
        break missingId;
      }

      id = R.id.et_attendant;
      EditText etAttendant = ViewBindings.findChildViewById(rootView, id);
      if (etAttendant == null) {
        break missingId;
      }

      id = R.id.group;
      // The Group is looked up like any other view, so it counts as missing only when no view
      // under rootView carries its id.
      Group group = ViewBindings.findChildViewById(rootView, id);
      if (group == null) {
        break missingId;
      }

      id = R.id.linearLayout2;
      LinearLayout linearLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout2 == null) {
        break missingId;
      }

      id = R.id.main_container;
      // The included layout is first found as a plain View, so any root class for that layout
      // passes this step.
      View mainContainer = ViewBindings.findChildViewById(rootView, id);
      if (mainContainer == null) {
        break missingId;
      }
      // The nested binding is built before the remaining lookups. A failure inside it surfaces
      // before textInputLayout, view and view2 are checked.
      ItemValetTicketStartBinding binding_mainContainer = ItemValetTicketStartBinding.bind(mainContainer);

      id = R.id.textInputLayout;
      TextInputLayout textInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (textInputLayout == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      id = R.id.view2;
      View view2 = ViewBindings.findChildViewById(rootView, id);
      if (view2 == null) {
        break missingId;
      }

      // All 22 references plus the cast root are passed by position, matching the constructor's
      // parameter order exactly.
      return new FragmentStartFinishPullBinding((ConstraintLayout) rootView, LinearLayoutSave,
          btnStartFinish, chronometer, ctvFrom, ctvFromVal, ctvRequested, ctvRequestedVal,
          ctvStarted, ctvStartedVal, ctvTo, ctvToVal, customTextView2, customTextView4,
          customTextView6, customTextView7, etAttendant, group, linearLayout2, binding_mainContainer,
          textInputLayout, view, view2);
    }
    // Converts the id held at the break into its resource name, so the message names the failing
    // view instead of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
