/*
 * Binds the activity_login layout, whose ConstraintLayout root holds an image, username and
 * password fields, two plain views, a login button and a version text. bind looks up each child by
 * id. The two guidelines are fetched without a check and may be null, while every other child is
 * required, and the first one missing ends the lookups and raises NullPointerException with its
 * resource name. The root appears twice, as rootView and as rootLayout.
 */
package com.valvator.androidmpos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valvator.androidmpos.R;

public final class ActivityLoginBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Null when the layout lacks this view, so callers must check before use; the same holds for
   * guideline3.
   */
  @Nullable
  public final Guideline guideline;

  @Nullable
  public final Guideline guideline3;

  @NonNull
  public final ImageView image;

  @NonNull
  public final ConstraintLayout linearLayout;

  @NonNull
  public final Button login;

  @NonNull
  public final EditText password;

  @NonNull
  public final ConstraintLayout rootLayout;

  /**
   * Typed as plain View, so only View methods are available without a cast; textuser is the same.
   */
  @NonNull
  public final View textpass;

  @NonNull
  public final View textuser;

  @NonNull
  public final EditText username;

  @NonNull
  public final TextView versionText;

  private ActivityLoginBinding(@NonNull ConstraintLayout rootView, @Nullable Guideline guideline,
      @Nullable Guideline guideline3, @NonNull ImageView image,
      @NonNull ConstraintLayout linearLayout, @NonNull Button login, @NonNull EditText password,
      @NonNull ConstraintLayout rootLayout, @NonNull View textpass, @NonNull View textuser,
      @NonNull EditText username, @NonNull TextView versionText) {
    this.rootView = rootView;
    this.guideline = guideline;
    this.guideline3 = guideline3;
    this.image = image;
    this.linearLayout = linearLayout;
    this.login = login;
    this.password = password;
    this.rootLayout = rootLayout;
    this.textpass = textpass;
    this.textuser = textuser;
    this.username = username;
    this.versionText = versionText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends layout parameters during inflation, and attachment follows on the next
    // line when requested. The one-argument inflate passes null and false.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so the message after the labeled block names the missing view.
    int id;
    missingId: {
      // Guidelines are optional in this layout and are not checked
      Guideline guideline = ViewBindings.findChildViewById(rootView, R.id.guideline);

      Guideline guideline3 = ViewBindings.findChildViewById(rootView, R.id.guideline3);

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      ConstraintLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.login;
      Button login = ViewBindings.findChildViewById(rootView, id);
      if (login == null) {
        break missingId;
      }

      id = R.id.password;
      EditText password = ViewBindings.findChildViewById(rootView, id);
      if (password == null) {
        break missingId;
      }

      // Not a lookup: the root itself is cast, so a root of another type throws ClassCastException
      // here before the remaining checks run.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.id.textpass;
      View textpass = ViewBindings.findChildViewById(rootView, id);
      if (textpass == null) {
        break missingId;
      }

      id = R.id.textuser;
      View textuser = ViewBindings.findChildViewById(rootView, id);
      if (textuser == null) {
        break missingId;
      }

      id = R.id.username;
      EditText username = ViewBindings.findChildViewById(rootView, id);
      if (username == null) {
        break missingId;
      }

      id = R.id.version_text;
      TextView versionText = ViewBindings.findChildViewById(rootView, id);
      if (versionText == null) {
        break missingId;
      }

      // Reached only when all eight required lookups succeeded; the same cast root is passed as
      // both rootView and rootLayout.
      return new ActivityLoginBinding((ConstraintLayout) rootView, guideline, guideline3, image,
          linearLayout, login, password, rootLayout, textpass, textuser, username, versionText);
    }
    // For example: "Missing required view with ID: com.valvator.androidmpos:id/version_text".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
