/*
 * Binds the spnr_popup_list layout: inflate builds the view tree and passes it to bind. bind finds
 * two buttons, a RecyclerView and a title text under a ConstraintLayout root and keeps them in
 * final fields. A missing child stops bind with a NullPointerException that names the first absent
 * id, so a binding is only built when all four views are present.
 */
package com.valvator.androidmpos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valvator.androidmpos.R;
import com.valvator.androidmpos.fonts.CustomTextView;

public final class SpnrPopupListBinding implements ViewBinding {
  /**
   * Exposed through getRoot. bind casts the passed view to ConstraintLayout only after all four
   * child lookups succeed, so a root of another type fails there with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnOk;

  @NonNull
  public final RecyclerView rvRbLots;

  @NonNull
  public final CustomTextView titleText;

  private SpnrPopupListBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnCancel,
      @NonNull Button btnOk, @NonNull RecyclerView rvRbLots, @NonNull CustomTextView titleText) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnOk = btnOk;
    this.rvRbLots = rvRbLots;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SpnrPopupListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SpnrPopupListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the tree here; parent only lets it build layout params for the
    // root. Attaching is done by addView below, so attachToParent true with a null parent throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.spnr_popup_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SpnrPopupListBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // The return is reached only if all four lookups succeed. For example, with btn_cancel present
    // and btn_ok absent, id is left at R.id.btn_ok, and the break skips to the throw, whose
    // message names btn_ok.
    missingId: {
      id = R.id.btn_cancel;
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_ok;
      Button btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.rv_rb_lots;
      RecyclerView rvRbLots = ViewBindings.findChildViewById(rootView, id);
      if (rvRbLots == null) {
        break missingId;
      }

      id = R.id.title_text;
      CustomTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      return new SpnrPopupListBinding((ConstraintLayout) rootView, btnCancel, btnOk, rvRbLots,
          titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
