/*
 * Binds the player_card_choose_dialog layout to a holder whose root is a RelativeLayout and whose
 * single child reference is the device_list Spinner. Callers either use one of the two inflate
 * overloads, which both end in bind, or call bind on a view inflated elsewhere. bind looks the
 * Spinner up once, so later code reads the field instead of searching the view tree.
 */
package com.valvator.androidmpos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valvator.androidmpos.R;

public final class PlayerCardChooseDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Spinner deviceList;

  private PlayerCardChooseDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull Spinner deviceList) {
    this.rootView = rootView;
    this.deviceList = deviceList;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlayerCardChooseDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlayerCardChooseDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout parameters for the root, and
    // attach is always false here. The addView below does the attaching, which means a null parent
    // works as long as attachToParent is false.
    View root = inflater.inflate(R.layout.player_card_choose_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlayerCardChooseDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.device_list;
      Spinner deviceList = ViewBindings.findChildViewById(rootView, id);
      if (deviceList == null) {
        break missingId;
      }

      return new PlayerCardChooseDialogBinding((RelativeLayout) rootView, deviceList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
