/*
 * Holds the printer setup dialog's views: a RelativeLayout root, cancel and pair CustomTextViews
 * and the printerMac EditText. inflate builds R.layout.dialog_printer_setup and forwards it to
 * bind, which finds the three required children in order and only then constructs the binding. If
 * any is missing, binding stops with a NullPointerException naming the first absent ID.
 */
package com.valvator.androidmpos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valvator.androidmpos.R;
import com.valvator.androidmpos.fonts.CustomTextView;

public final class DialogPrinterSetupBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CustomTextView cancelBtn;

  @NonNull
  public final CustomTextView pairBtn;

  @NonNull
  public final EditText printerMac;

  /**
   * Only bind calls this, after every lookup has succeeded, so all fields are non-null.
   */
  private DialogPrinterSetupBinding(@NonNull RelativeLayout rootView,
      @NonNull CustomTextView cancelBtn, @NonNull CustomTextView pairBtn,
      @NonNull EditText printerMac) {
    this.rootView = rootView;
    this.cancelBtn = cancelBtn;
    this.pairBtn = pairBtn;
    this.printerMac = printerMac;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Equivalent to inflating with a null parent and no attachment.
   */
  @NonNull
  public static DialogPrinterSetupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent only influences layout params during inflation; when attachToParent is true the
   * root is added afterwards with addView, which needs a non-null parent.
   */
  @NonNull
  public static DialogPrinterSetupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_printer_setup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPrinterSetupBinding bind(@NonNull View rootView) {
    // Always holds the ID of the lookup in progress, so the error path can name it.
    int id;
    missingId: {
      id = R.id.cancelBtn;
      CustomTextView cancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (cancelBtn == null) {
        break missingId;
      }

      // If pairBtn is missing, id is R.id.pairBtn at the break and the printerMac lookup is
      // skipped.
      id = R.id.pairBtn;
      CustomTextView pairBtn = ViewBindings.findChildViewById(rootView, id);
      if (pairBtn == null) {
        break missingId;
      }

      id = R.id.printerMac;
      EditText printerMac = ViewBindings.findChildViewById(rootView, id);
      if (printerMac == null) {
        break missingId;
      }

      // The cast requires the root to be a RelativeLayout; otherwise ClassCastException is thrown
      // here.
      return new DialogPrinterSetupBinding((RelativeLayout) rootView, cancelBtn, pairBtn,
          printerMac);
    }
    // Converts the missing ID to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
