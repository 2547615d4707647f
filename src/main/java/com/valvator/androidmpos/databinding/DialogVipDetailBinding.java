/*
 * Binds the dialog_vip_detail layout: a RelativeLayout root and four child views, the
 * CustomTextViews description, name and okBtn and the MyListView lvDetailsList. inflate builds the
 * layout and passes its root to bind. bind fetches each child by id and only then constructs the
 * object, so a binding never holds a null field.
 */
package com.valvator.androidmpos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valvator.androidmpos.R;
import com.valvator.androidmpos.fonts.CustomTextView;
import com.valvator.androidmpos.widget.MyListView;

public final class DialogVipDetailBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CustomTextView description;

  @NonNull
  public final MyListView lvDetailsList;

  @NonNull
  public final CustomTextView name;

  /**
   * okBtn is held as a CustomTextView rather than a Button, matching the type that bind looks it
   * up as.
   */
  @NonNull
  public final CustomTextView okBtn;

  private DialogVipDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull CustomTextView description, @NonNull MyListView lvDetailsList,
      @NonNull CustomTextView name, @NonNull CustomTextView okBtn) {
    this.rootView = rootView;
    this.description = description;
    this.lvDetailsList = lvDetailsList;
    this.name = name;
    this.okBtn = okBtn;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogVipDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogVipDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the layout root; the parent only supplies layout
    // params until addView runs.
    View root = inflater.inflate(R.layout.dialog_vip_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogVipDetailBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // Lookup order is description, lvDetailsList, name, okBtn. If, say, name and okBtn are both
    // absent, the exception names only name.
    missingId: {
      id = R.id.description;
      CustomTextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.lvDetailsList;
      MyListView lvDetailsList = ViewBindings.findChildViewById(rootView, id);
      if (lvDetailsList == null) {
        break missingId;
      }

      id = R.id.name;
      CustomTextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.okBtn;
      CustomTextView okBtn = ViewBindings.findChildViewById(rootView, id);
      if (okBtn == null) {
        break missingId;
      }

      // The cast requires a RelativeLayout root and throws ClassCastException otherwise.
      return new DialogVipDetailBinding((RelativeLayout) rootView, description, lvDetailsList, name,
          okBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
