/*
 * Gives typed access to the views of the valet_delivery layout. inflate builds the layout and
 * passes the new tree to bind, and bind can also be called on a tree that already exists. bind
 * looks up each required child by ID and either returns an instance with every field set or
 * throws, so no public field is ever null.
 */
package com.valvator.androidmpos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valvator.androidmpos.R;

public final class ValetDeliveryBinding implements ViewBinding {
  /**
   * Root of the layout; the same object is also exposed as activityMain.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout activityMain;

  @NonNull
  public final CardView buttonOkay;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final Spinner spinner2;

  private ValetDeliveryBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout activityMain,
      @NonNull CardView buttonOkay, @NonNull CardView cardView, @NonNull CheckBox checkBox,
      @NonNull Spinner spinner2) {
    this.rootView = rootView;
    this.activityMain = activityMain;
    this.buttonOkay = buttonOkay;
    this.cardView = cardView;
    this.checkBox = checkBox;
    this.spinner2 = spinner2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ValetDeliveryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ValetDeliveryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here, and a given parent only supplies the root's layout params.
    // Passing attachToParent true needs a non-null parent, since addView is called on it.
    View root = inflater.inflate(R.layout.valet_delivery, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ValetDeliveryBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break leaves it holding the first absent ID in this
    // order.
    missingId: {
      // The root itself serves as activityMain; the cast throws ClassCastException if the root is
      // not a LinearLayout.
      LinearLayout activityMain = (LinearLayout) rootView;

      id = R.id.buttonOkay;
      CardView buttonOkay = ViewBindings.findChildViewById(rootView, id);
      if (buttonOkay == null) {
        break missingId;
      }

      id = R.id.card_view;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.checkBox;
      CheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.spinner2;
      Spinner spinner2 = ViewBindings.findChildViewById(rootView, id);
      if (spinner2 == null) {
        break missingId;
      }

      return new ValetDeliveryBinding((LinearLayout) rootView, activityMain, buttonOkay, cardView,
          checkBox, spinner2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
