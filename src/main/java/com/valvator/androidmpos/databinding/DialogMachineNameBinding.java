/*
 * Binds the machine name dialog's views: a RelativeLayout root, a cancel and an OK CustomTextView
 * and an EditText. inflate creates R.layout.dialog_machine_name and passes it to bind, which looks
 * up the three required children in order and builds the object only when all exist. A missing
 * child stops binding with a NullPointerException that names its resource.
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

public final class DialogMachineNameBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CustomTextView cancelBtn;

  @NonNull
  public final EditText etMachineName;

  @NonNull
  public final CustomTextView okBtn;

  /**
   * Called only by bind after every lookup has returned a view.
   */
  private DialogMachineNameBinding(@NonNull RelativeLayout rootView,
      @NonNull CustomTextView cancelBtn, @NonNull EditText etMachineName,
      @NonNull CustomTextView okBtn) {
    this.rootView = rootView;
    this.cancelBtn = cancelBtn;
    this.etMachineName = etMachineName;
    this.okBtn = okBtn;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so nothing is attached and no parent layout params are applied.
   */
  @NonNull
  public static DialogMachineNameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater always gets false for attaching; when attachToParent is true, parent must be
   * non-null because addView is called on it directly.
   */
  @NonNull
  public static DialogMachineNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_machine_name, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMachineNameBinding bind(@NonNull View rootView) {
    // Kept in step with each lookup so the error path knows which ID was not found.
    int id;
    missingId: {
      id = R.id.cancelBtn;
      CustomTextView cancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (cancelBtn == null) {
        break missingId;
      }

      // If etMachineName is absent, id still equals R.id.etMachineName at the break and the okBtn
      // lookup is skipped.
      id = R.id.etMachineName;
      EditText etMachineName = ViewBindings.findChildViewById(rootView, id);
      if (etMachineName == null) {
        break missingId;
      }

      id = R.id.okBtn;
      CustomTextView okBtn = ViewBindings.findChildViewById(rootView, id);
      if (okBtn == null) {
        break missingId;
      }

      // The root must be a RelativeLayout or this cast throws ClassCastException.
      return new DialogMachineNameBinding((RelativeLayout) rootView, cancelBtn, etMachineName,
          okBtn);
    }
    // The resource name of the failing ID is what appears in the thrown message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
