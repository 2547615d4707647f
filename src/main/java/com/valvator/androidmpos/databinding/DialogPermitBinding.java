/*
 * Binds the permit dialog, whose only required child is the permitnum EditText under a
 * LinearLayout root; inflate builds R.layout.dialog_permit and hands it to bind, which throws if
 * that child is absent.
 */
package com.valvator.androidmpos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valvator.androidmpos.R;

public final class DialogPermitBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText permitnum;

  /**
   * Private; bind creates instances only after permitnum is found.
   */
  private DialogPermitBinding(@NonNull LinearLayout rootView, @NonNull EditText permitnum) {
    this.rootView = rootView;
    this.permitnum = permitnum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent and no attachment to the three-argument form.
   */
  @NonNull
  public static DialogPermitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Attaching is done through addView rather than by the inflater, so parent must be non-null
   * whenever attachToParent is true.
   */
  @NonNull
  public static DialogPermitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_permit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPermitBinding bind(@NonNull View rootView) {
    // Set before the single lookup so a failure can report R.id.permitnum by name.
    int id;
missingId:
    {
      id = R.id.permitnum;
      EditText permitnum = ViewBindings.findChildViewById(rootView, id);
      if (permitnum == null) {
        break missingId;
      }

      // Assumes the layout root is a LinearLayout; another root type throws ClassCastException
      // here.
      return new DialogPermitBinding((LinearLayout) rootView, permitnum);
    }
    // Looks up the resource name of the missing ID for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
