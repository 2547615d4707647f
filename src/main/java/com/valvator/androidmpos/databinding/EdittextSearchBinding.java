/*
 * Binds the edittext_search layout, a CardView root with an ImageView ivClear and an EditText
 * ticketEditText, both found by id in bind. It shares its child ids with the white search binding,
 * which has a RelativeLayout root instead. Because of the differing root types, neither binding's
 * bind accepts the other's inflated view.
 */
package com.valvator.androidmpos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valvator.androidmpos.R;

public final class EdittextSearchBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView ivClear;

  @NonNull
  public final EditText ticketEditText;

  private EdittextSearchBinding(@NonNull CardView rootView, @NonNull ImageView ivClear,
      @NonNull EditText ticketEditText) {
    this.rootView = rootView;
    this.ivClear = ivClear;
    this.ticketEditText = ticketEditText;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static EdittextSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EdittextSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the CardView root as the view returned for bind; addView attaches it afterwards
    // if requested.
    View root = inflater.inflate(R.layout.edittext_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EdittextSearchBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // iv_clear is checked before ticket_editText, so when both are absent the message names
    // iv_clear.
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

      // The cast needs a CardView root; once both lookups have passed, it is the only remaining
      // point of failure.
      return new EdittextSearchBinding((CardView) rootView, ivClear, ticketEditText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
