/*
 * Holds typed references to the views of layout activity_password_change: a root LinearLayout with
 * two buttons, two EditText fields, an image and nested LinearLayouts. Callers either inflate the
 * layout, which passes the new root to bind(), or call bind() on an existing tree. bind() checks
 * each required view in turn and throws NullPointerException naming the first one it cannot find,
 * so every field of a built instance is non-null.
 */
package com.valvator.androidmpos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valvator.androidmpos.R;

public final class ActivityPasswordChangeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btCancel;

  @NonNull
  public final Button btOk;

  @NonNull
  public final EditText etConfirmPassword;

  @NonNull
  public final EditText etNewPassword;

  @NonNull
  public final ImageView image;

  @NonNull
  public final LinearLayout innerLayout;

  @NonNull
  public final LinearLayout linear;

  @NonNull
  public final LinearLayout linearb;

  @NonNull
  public final LinearLayout rootLayout;

  /**
   * Private and free of checks, so bind() alone guarantees that every argument is non-null.
   */
  private ActivityPasswordChangeBinding(@NonNull LinearLayout rootView, @NonNull Button btCancel,
      @NonNull Button btOk, @NonNull EditText etConfirmPassword, @NonNull EditText etNewPassword,
      @NonNull ImageView image, @NonNull LinearLayout innerLayout, @NonNull LinearLayout linear,
      @NonNull LinearLayout linearb, @NonNull LinearLayout rootLayout) {
    this.rootView = rootView;
    this.btCancel = btCancel;
    this.btOk = btOk;
    this.etConfirmPassword = etConfirmPassword;
    this.etNewPassword = etNewPassword;
    this.image = image;
    this.innerLayout = innerLayout;
    this.linear = linear;
    this.linearb = linearb;
    this.rootLayout = rootLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPasswordChangeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPasswordChangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachment off so the layout root itself is returned, then adds it by hand
    // when requested; a true flag with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_password_change, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPasswordChangeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.bt_cancel;
      Button btCancel = ViewBindings.findChildViewById(rootView, id);
      if (btCancel == null) {
        break missingId;
      }

      // The field btOk is bound to id bt_ok_, with a trailing underscore; a layout edit must keep
      // that exact id or bind() throws here.
      id = R.id.bt_ok_;
      Button btOk = ViewBindings.findChildViewById(rootView, id);
      if (btOk == null) {
        break missingId;
      }

      id = R.id.et_confirm_password;
      EditText etConfirmPassword = ViewBindings.findChildViewById(rootView, id);
      if (etConfirmPassword == null) {
        break missingId;
      }

      id = R.id.et_new_password;
      EditText etNewPassword = ViewBindings.findChildViewById(rootView, id);
      if (etNewPassword == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.inner_layout;
      LinearLayout innerLayout = ViewBindings.findChildViewById(rootView, id);
      if (innerLayout == null) {
        break missingId;
      }

      id = R.id.linear;
      LinearLayout linear = ViewBindings.findChildViewById(rootView, id);
      if (linear == null) {
        break missingId;
      }

      id = R.id.linearb;
      LinearLayout linearb = ViewBindings.findChildViewById(rootView, id);
      if (linearb == null) {
        break missingId;
      }

      // Not looked up: rootLayout is the root itself, cast, since ViewBindings.findChildViewById
      // searches only below the view it is given. So rootLayout and getRoot() return the same
      // object, and a root that is not a LinearLayout fails with ClassCastException.
      LinearLayout rootLayout = (LinearLayout) rootView;

      return new ActivityPasswordChangeBinding((LinearLayout) rootView, btCancel, btOk,
          etConfirmPassword, etNewPassword, image, innerLayout, linear, linearb, rootLayout);
    }
    // id still holds the id of the lookup that failed, so the message names the first missing view
    // in check order, for example the bt_cancel entry when btCancel is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
