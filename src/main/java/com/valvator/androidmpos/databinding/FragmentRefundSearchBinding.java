/*
 * Binds the refund search screen: a ConstraintLayout root with scan and search Buttons, three
 * Guidelines, a LinearLayout, two EditText fields for machine id and sequence number, and a ticket
 * TextView. inflate builds the tree and passes it to bind, which can also take an already inflated
 * root. bind resolves the nine children by id in declaration order and stops at the first one
 * missing, throwing with its resource name. A returned binding therefore always has every field
 * populated.
 */
package com.valvator.androidmpos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valvator.androidmpos.R;

public final class FragmentRefundSearchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnScan;

  @NonNull
  public final Button btnSearch;

  /**
   * The three guidelines carry no content, but bind still requires each one, so removing any from
   * the layout makes bind throw.
   */
  @NonNull
  public final Guideline guideline4;

  @NonNull
  public final Guideline guideline5;

  @NonNull
  public final Guideline guideline6;

  @NonNull
  public final LinearLayout linearLayout3;

  /**
   * Holds an EditText, not an id value. Its text is whatever the user typed into that field.
   */
  @NonNull
  public final EditText machineId;

  @NonNull
  public final EditText machineSeqNumber;

  @NonNull
  public final TextView tvTicket;

  private FragmentRefundSearchBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnScan,
      @NonNull Button btnSearch, @NonNull Guideline guideline4, @NonNull Guideline guideline5,
      @NonNull Guideline guideline6, @NonNull LinearLayout linearLayout3,
      @NonNull EditText machineId, @NonNull EditText machineSeqNumber, @NonNull TextView tvTicket) {
    this.rootView = rootView;
    this.btnScan = btnScan;
    this.btnSearch = btnSearch;
    this.guideline4 = guideline4;
    this.guideline5 = guideline5;
    this.guideline6 = guideline6;
    this.linearLayout3 = linearLayout3;
    this.machineId = machineId;
    this.machineSeqNumber = machineSeqNumber;
    this.tvTicket = tvTicket;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRefundSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRefundSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the inflater can build fitting layout params. Adding the view is a
    // separate step, and it needs parent non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_refund_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRefundSearchBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before each search, so when a lookup fails it names that view. If btnScan is
    // found and btn_search is absent, for example, the message names btn_search and the seven
    // later lookups are skipped.
    missingId: {
      id = R.id.btnScan;
      Button btnScan = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnScan == null) {
        break missingId;
      }

      id = R.id.btn_search;
      Button btnSearch = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnSearch == null) {
        break missingId;
      }

      id = R.id.guideline4;
      Guideline guideline4 = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (guideline4 == null) {
        break missingId;
      }

      id = R.id.guideline5;
      Guideline guideline5 = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (guideline5 == null) {
        break missingId;
      }

      id = R.id.guideline6;
      Guideline guideline6 = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (guideline6 == null) {
        break missingId;
      }

      id = R.id.linearLayout3;
      LinearLayout linearLayout3 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (linearLayout3 == null) {
        break missingId;
      }

      id = R.id.machineId;
      EditText machineId = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (machineId == null) {
        break missingId;
      }

      id = R.id.machineSeqNumber;
      EditText machineSeqNumber = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (machineSeqNumber == null) {
        break missingId;
      }

      // The last lookup. Reaching the constructor below means all nine children were found.
      id = R.id.tvTicket;
      TextView tvTicket = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTicket == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order. The three Guidelines and two EditTexts
      // share types, so a reordering would compile but bind the wrong views.
      return new FragmentRefundSearchBinding((ConstraintLayout) rootView, btnScan, btnSearch,
          guideline4, guideline5, guideline6, linearLayout3, machineId, machineSeqNumber, tvTicket);
    }
    // Converts the int id left by the failed lookup into its "package:id/entry" resource name,
    // which is appended to the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
