/*
 * Binds the edittext_search_white layout, a RelativeLayout root with the ImageView ivClear and the
 * EditText ticketEditText. It uses the same child ids and lookup order as the CardView-rooted
 * search binding; only the root type differs. bind checks the root type by cast, after both
 * children are found.
 */
package com.valvator.androidmpos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valvator.androidmpos.R;

public final class EdittextSearchWhiteBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivClear;

  @NonNull
  public final EditText ticketEditText;

  private EdittextSearchWhiteBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivClear,
      @NonNull EditText ticketEditText) {
    this.rootView = rootView;
    this.ivClear = ivClear;
    this.ticketEditText = ticketEditText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EdittextSearchWhiteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EdittextSearchWhiteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout root itself, which bind needs; a given
    // parent still shapes the root's layout params.
    View root = inflater.inflate(R.layout.edittext_search_white, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EdittextSearchWhiteBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // The first failed lookup is the one reported, with iv_clear checked before ticket_editText.
    missingId: {
      id = R.id.iv_clear;
      ImageView ivClear = ViewBindings.findChildViewById(rootView, id);
      if (ivClear == null) {
        break missingId;
      }

      id = R.id.ticket_editText;
      EditText ticketEditText = ViewBindings.findChildViewById(rootView, id);
      if (ticketEditText == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout, such as the CardView of the other search layout,
      // fails here with ClassCastException.
      return new EdittextSearchWhiteBinding((RelativeLayout) rootView, ivClear, ticketEditText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
