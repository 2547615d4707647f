/*
 * Exposes the two cards and the floating action button of the valet_home layout, whose root is a
 * RelativeLayout. inflate builds the tree and hands it to bind. bind resolves cvDeliveries,
 * cvFindTicket and fabValet in that order and returns an instance only when all three exist;
 * otherwise it throws.
 */
package com.valvator.androidmpos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.valvator.androidmpos.R;

public final class ValetHomeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CardView cvDeliveries;

  @NonNull
  public final CardView cvFindTicket;

  @NonNull
  public final FloatingActionButton fabValet;

  private ValetHomeBinding(@NonNull RelativeLayout rootView, @NonNull CardView cvDeliveries,
      @NonNull CardView cvFindTicket, @NonNull FloatingActionButton fabValet) {
    this.rootView = rootView;
    this.cvDeliveries = cvDeliveries;
    this.cvFindTicket = cvFindTicket;
    this.fabValet = fabValet;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ValetHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a tree with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ValetHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done by hand below, so a non-null parent is required when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.valet_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ValetHomeBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block ends early on the first lookup that returns null, and id then holds that
    // view's ID for the message below.
    missingId: {
      id = R.id.cvDeliveries;
      CardView cvDeliveries = ViewBindings.findChildViewById(rootView, id);
      if (cvDeliveries == null) {
        break missingId;
      }

      id = R.id.cvFindTicket;
      CardView cvFindTicket = ViewBindings.findChildViewById(rootView, id);
      if (cvFindTicket == null) {
        break missingId;
      }

      id = R.id.fab_valet;
      FloatingActionButton fabValet = ViewBindings.findChildViewById(rootView, id);
      if (fabValet == null) {
        break missingId;
      }

      return new ValetHomeBinding((RelativeLayout) rootView, cvDeliveries, cvFindTicket, fabValet);
    }
    // The message carries the full resource name of the absent view rather than the bare integer
    // ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
