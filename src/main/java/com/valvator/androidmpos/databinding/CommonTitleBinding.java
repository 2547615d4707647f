/*
 * Holds typed references to the title bar views of the common_title layout, all set in one pass by
 * bind. Both inflate overloads inflate the layout and then hand the root to bind, so every path
 * checks each required view the same way. The LinearLayout root also fills the llToolbar field.
 * Once built, the binding keeps fixed references to the views it found and never looks them up
 * again.
 */
package com.valvator.androidmpos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valvator.androidmpos.R;
import com.valvator.androidmpos.fonts.CustomTextView;

public final class CommonTitleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout btnBack;

  @NonNull
  public final ImageView btnMenu;

  @NonNull
  public final ImageView btnStatus;

  @NonNull
  public final Guideline guideline2;

  @NonNull
  public final LinearLayout llToolbar;

  @NonNull
  public final CustomTextView titleText;

  @NonNull
  public final CustomTextView tvCount;

  private CommonTitleBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout btnBack,
      @NonNull ImageView btnMenu, @NonNull ImageView btnStatus, @NonNull Guideline guideline2,
      @NonNull LinearLayout llToolbar, @NonNull CustomTextView titleText,
      @NonNull CustomTextView tvCount) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnMenu = btnMenu;
    this.btnStatus = btnStatus;
    this.guideline2 = guideline2;
    this.llToolbar = llToolbar;
    this.titleText = titleText;
    this.tvCount = tvCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; the view is added just below, so passing true
    // with a null parent fails at addView.
    View root = inflater.inflate(R.layout.common_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonTitleBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error message.
    int id;
    // Lookups run in a fixed order and the first null ends the block, so the message names the
    // earliest missing id; with btn_menu and tv_count both absent it reports btn_menu.
    missingId: {
      id = R.id.btn_back;
      LinearLayout btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_menu;
      ImageView btnMenu = ViewBindings.findChildViewById(rootView, id);
      if (btnMenu == null) {
        break missingId;
      }

      id = R.id.btn_status;
      ImageView btnStatus = ViewBindings.findChildViewById(rootView, id);
      if (btnStatus == null) {
        break missingId;
      }

      id = R.id.guideline2;
      Guideline guideline2 = ViewBindings.findChildViewById(rootView, id);
      if (guideline2 == null) {
        break missingId;
      }

      // llToolbar is the root itself, so there is no lookup and id is not updated here; the cast
      // throws ClassCastException if the root is not a LinearLayout.
      LinearLayout llToolbar = (LinearLayout) rootView;

      id = R.id.title_text;
      CustomTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.tv_count;
      CustomTextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      return new CommonTitleBinding((LinearLayout) rootView, btnBack, btnMenu, btnStatus, guideline2,
          llToolbar, titleText, tvCount);
    }
    // Reached only through a break, when id still holds the id of the failed lookup;
    // getResourceName turns it into the package:type/name form used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
