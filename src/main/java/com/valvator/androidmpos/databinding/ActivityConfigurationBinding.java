/*
 * Binds the views of the activity_configuration layout: four text inputs, two buttons and an inner
 * layout, each held in a field for direct access. inflate creates the view tree and hands it to
 * bind, which looks up each required child by id and builds the binding only if all are found. The
 * root is kept as a plain View and is also exposed as rootLayout, so both fields refer to the same
 * object.
 */
package com.valvator.androidmpos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valvator.androidmpos.R;

public final class ActivityConfigurationBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final EditText addressEt;

  @NonNull
  public final Button cancelbtn;

  @NonNull
  public final LinearLayout innerLayout;

  @NonNull
  public final EditText passwordEt;

  @NonNull
  public final View rootLayout;

  @NonNull
  public final Button submitBTn;

  @NonNull
  public final EditText timeoutEt;

  @NonNull
  public final EditText usernameEt;

  private ActivityConfigurationBinding(@NonNull View rootView, @NonNull EditText addressEt,
      @NonNull Button cancelbtn, @NonNull LinearLayout innerLayout, @NonNull EditText passwordEt,
      @NonNull View rootLayout, @NonNull Button submitBTn, @NonNull EditText timeoutEt,
      @NonNull EditText usernameEt) {
    this.rootView = rootView;
    this.addressEt = addressEt;
    this.cancelbtn = cancelbtn;
    this.innerLayout = innerLayout;
    this.passwordEt = passwordEt;
    this.rootLayout = rootLayout;
    this.submitBTn = submitBTn;
    this.timeoutEt = timeoutEt;
    this.usernameEt = usernameEt;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityConfigurationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityConfigurationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated with attachToParent false, so the parent only supplies layout
    // parameters, and the root is added to it afterwards only when asked. The one-argument inflate
    // passes a null parent and false, so nothing is attached.
    View root = inflater.inflate(R.layout.activity_configuration, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityConfigurationBinding bind(@NonNull View rootView) {
    // Holds the id of the latest lookup, so when a lookup fails and breaks out of the labeled
    // block, the error can name the missing view.
    int id;
    // Lookups run in declaration order, and the first missing view stops the rest; reaching the
    // return means all seven were found.
    missingId: {
      id = R.id.addressEt;
      EditText addressEt = ViewBindings.findChildViewById(rootView, id);
      if (addressEt == null) {
        break missingId;
      }

      id = R.id.cancelbtn;
      Button cancelbtn = ViewBindings.findChildViewById(rootView, id);
      if (cancelbtn == null) {
        break missingId;
      }

      id = R.id.inner_layout;
      LinearLayout innerLayout = ViewBindings.findChildViewById(rootView, id);
      if (innerLayout == null) {
        break missingId;
      }

      id = R.id.passwordEt;
      EditText passwordEt = ViewBindings.findChildViewById(rootView, id);
      if (passwordEt == null) {
        break missingId;
      }

      id = R.id.submitBTn;
      Button submitBTn = ViewBindings.findChildViewById(rootView, id);
      if (submitBTn == null) {
        break missingId;
      }

      id = R.id.timeoutEt;
      EditText timeoutEt = ViewBindings.findChildViewById(rootView, id);
      if (timeoutEt == null) {
        break missingId;
      }

      id = R.id.usernameEt;
      EditText usernameEt = ViewBindings.findChildViewById(rootView, id);
      if (usernameEt == null) {
        break missingId;
      }

      return new ActivityConfigurationBinding(rootView, addressEt, cancelbtn, innerLayout,
          passwordEt, rootView, submitBTn, timeoutEt, usernameEt);
    }
    // getResourceName turns the numeric id into its package-qualified name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // For example: "Missing required view with ID: com.valvator.androidmpos:id/passwordEt".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
