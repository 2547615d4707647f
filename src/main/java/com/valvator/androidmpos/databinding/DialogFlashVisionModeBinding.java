/*
 * Holds typed references to the views of the flash vision mode dialog: a LinearLayout root, an OK
 * button, three radio buttons, a radio group and three text views. Callers either go through
 * inflate, which builds R.layout.dialog_flash_vision_mode and passes the result to bind, or call
 * bind on a view tree they already hold. bind looks up every required child by ID in a fixed order
 * and constructs the object only when all eight are present; otherwise it throws. All fields are
 * final, so one instance stays tied to the single view tree it was built from.
 */
package com.valvator.androidmpos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valvator.androidmpos.R;

public final class DialogFlashVisionModeBinding implements ViewBinding {
  /**
   * Private and reachable only through getRoot, which hands it back typed as LinearLayout rather
   * than plain View.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnFlashVisionModeOk;

  @NonNull
  public final RadioButton rbFlashVisionHybrid;

  @NonNull
  public final RadioButton rbFlashVisionMonitor;

  @NonNull
  public final RadioButton rbFlashVisionPayment;

  @NonNull
  public final RadioGroup rgFlashVisionMode;

  @NonNull
  public final TextView tvFlashVisionModeLane;

  @NonNull
  public final TextView tvFlashVisionModePrompt;

  @NonNull
  public final TextView tvFlashVisionModeTitle;

  /**
   * Private so that instances come only from bind, which has already checked that every argument
   * was found before any field is assigned.
   */
  private DialogFlashVisionModeBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnFlashVisionModeOk, @NonNull RadioButton rbFlashVisionHybrid,
      @NonNull RadioButton rbFlashVisionMonitor, @NonNull RadioButton rbFlashVisionPayment,
      @NonNull RadioGroup rgFlashVisionMode, @NonNull TextView tvFlashVisionModeLane,
      @NonNull TextView tvFlashVisionModePrompt, @NonNull TextView tvFlashVisionModeTitle) {
    this.rootView = rootView;
    this.btnFlashVisionModeOk = btnFlashVisionModeOk;
    this.rbFlashVisionHybrid = rbFlashVisionHybrid;
    this.rbFlashVisionMonitor = rbFlashVisionMonitor;
    this.rbFlashVisionPayment = rbFlashVisionPayment;
    this.rgFlashVisionMode = rgFlashVisionMode;
    this.tvFlashVisionModeLane = tvFlashVisionModeLane;
    this.tvFlashVisionModePrompt = tvFlashVisionModePrompt;
    this.tvFlashVisionModeTitle = tvFlashVisionModeTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the root's layout params are not resolved
   * against any container.
   */
  @NonNull
  public static DialogFlashVisionModeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent is passed to the inflater only so the root's layout params can be resolved; attaching
   * always happens through the explicit addView below, so parent must be non-null whenever
   * attachToParent is true.
   */
  @NonNull
  public static DialogFlashVisionModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_flash_vision_mode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Any required view missing from the inflated layout makes bind throw, so inflate never
    // returns a partly filled binding.
    return bind(root);
  }

  @NonNull
  public static DialogFlashVisionModeBinding bind(@NonNull View rootView) {
    // id is set before each lookup so that, when a lookup comes back null, it still holds the
    // failing ID for the code after the block to report.
    int id;
    // Breaking out of this labeled block is the failure path; the return at its end is the only
    // normal exit.
    missingId: {
      id = R.id.btn_flash_vision_mode_ok;
      Button btnFlashVisionModeOk = ViewBindings.findChildViewById(rootView, id);
      if (btnFlashVisionModeOk == null) {
        break missingId;
      }

      // Lookups run one after another; if rb_flash_vision_hybrid is absent, id holds
      // R.id.rb_flash_vision_hybrid at the break, the exception names it, and the six later
      // lookups never run.
      id = R.id.rb_flash_vision_hybrid;
      RadioButton rbFlashVisionHybrid = ViewBindings.findChildViewById(rootView, id);
      if (rbFlashVisionHybrid == null) {
        break missingId;
      }

      id = R.id.rb_flash_vision_monitor;
      RadioButton rbFlashVisionMonitor = ViewBindings.findChildViewById(rootView, id);
      if (rbFlashVisionMonitor == null) {
        break missingId;
      }

      id = R.id.rb_flash_vision_payment;
      RadioButton rbFlashVisionPayment = ViewBindings.findChildViewById(rootView, id);
      if (rbFlashVisionPayment == null) {
        break missingId;
      }

      id = R.id.rg_flash_vision_mode;
      RadioGroup rgFlashVisionMode = ViewBindings.findChildViewById(rootView, id);
      if (rgFlashVisionMode == null) {
        break missingId;
      }

      id = R.id.tv_flash_vision_mode_lane;
      TextView tvFlashVisionModeLane = ViewBindings.findChildViewById(rootView, id);
      if (tvFlashVisionModeLane == null) {
        break missingId;
      }

      id = R.id.tv_flash_vision_mode_prompt;
      TextView tvFlashVisionModePrompt = ViewBindings.findChildViewById(rootView, id);
      if (tvFlashVisionModePrompt == null) {
        break missingId;
      }

      id = R.id.tv_flash_vision_mode_title;
      TextView tvFlashVisionModeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvFlashVisionModeTitle == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; binding a tree with another root
      // type throws ClassCastException here, after all lookups have passed.
      return new DialogFlashVisionModeBinding((LinearLayout) rootView, btnFlashVisionModeOk,
          rbFlashVisionHybrid, rbFlashVisionMonitor, rbFlashVisionPayment, rgFlashVisionMode,
          tvFlashVisionModeLane, tvFlashVisionModePrompt, tvFlashVisionModeTitle);
    }
    // Converts the failing ID into its resource name, in package:type/entry form, so the message
    // says which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
