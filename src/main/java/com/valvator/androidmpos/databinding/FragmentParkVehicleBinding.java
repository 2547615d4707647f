/*
 * Binds the park-vehicle form: a ConstraintLayout root with a save Button inside a CardView, a
 * key-returned CheckBox, three EditText fields with their TextInputLayout wrappers, a
 * LinearLayout, and an included ticket header that gets its own ItemValetTicketStartBinding.
 * inflate creates the view tree and delegates to bind. bind finds every child by id, in the order
 * the fields are declared, and throws on the first id that is absent. A returned binding therefore
 * has every field set, and the nested header binding is built from the child view found under
 * main_container.
 */
package com.valvator.androidmpos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;
import com.valvator.androidmpos.R;

public final class FragmentParkVehicleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Despite its name, this field holds a CardView, as the cast in bind requires.
   */
  @NonNull
  public final CardView LinearLayoutSave;

  @NonNull
  public final Button btnSave;

  @NonNull
  public final CheckBox cbKeyReturned;

  /**
   * Holds the same object as rootView, exposed under its own layout id.
   */
  @NonNull
  public final ConstraintLayout clParkVehicle;

  @NonNull
  public final EditText etAttendant;

  @NonNull
  public final EditText etLot;

  @NonNull
  public final EditText etSpace;

  @NonNull
  public final LinearLayout linearLayout2;

  /**
   * This holds a binding object rather than a view. Its own fields reach into the included header,
   * and its getRoot returns the main_container view.
   */
  @NonNull
  public final ItemValetTicketStartBinding mainContainer;

  @NonNull
  public final TextInputLayout textInputLayout;

  @NonNull
  public final TextInputLayout textInputLayout2;

  @NonNull
  public final TextInputLayout textInputLayout3;

  private FragmentParkVehicleBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView LinearLayoutSave, @NonNull Button btnSave, @NonNull CheckBox cbKeyReturned,
      @NonNull ConstraintLayout clParkVehicle, @NonNull EditText etAttendant,
      @NonNull EditText etLot, @NonNull EditText etSpace, @NonNull LinearLayout linearLayout2,
      @NonNull ItemValetTicketStartBinding mainContainer, @NonNull TextInputLayout textInputLayout,
      @NonNull TextInputLayout textInputLayout2, @NonNull TextInputLayout textInputLayout3) {
    this.rootView = rootView;
    this.LinearLayoutSave = LinearLayoutSave;
    this.btnSave = btnSave;
    this.cbKeyReturned = cbKeyReturned;
    this.clParkVehicle = clParkVehicle;
    this.etAttendant = etAttendant;
    this.etLot = etLot;
    this.etSpace = etSpace;
    this.linearLayout2 = linearLayout2;
    this.mainContainer = mainContainer;
    this.textInputLayout = textInputLayout;
    this.textInputLayout2 = textInputLayout2;
    this.textInputLayout3 = textInputLayout3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentParkVehicleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentParkVehicleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only to compute layout params here. The view is attached below, and only when
    // asked, so parent must be non-null in that case.
    View root = inflater.inflate(R.layout.fragment_park_vehicle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentParkVehicleBinding bind(@NonNull View rootView) {
    int id;
    // Before each lookup, id is set to the id about to be searched, so the exception below always
    // names the first absent view. With btn_save missing, for example, the loop stops there and
    // the message names it, even if later views are also absent.
    missingId: {
      id = R.id.LinearLayoutSave;
      CardView LinearLayoutSave = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (LinearLayoutSave == null) {
        break missingId;
      }

      id = R.id.btn_save;
      Button btnSave = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.cb_key_returned;
      CheckBox cbKeyReturned = (CheckBox) ViewBindings.findChildViewById(rootView, id);
      if (cbKeyReturned == null) {
        break missingId;
      }

      // The root doubles as clParkVehicle, so this step does no search and cannot fail.
      ConstraintLayout clParkVehicle = (ConstraintLayout) rootView;

      id = R.id.et_attendant;
      EditText etAttendant = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (etAttendant == null) {
        break missingId;
      }

      id = R.id.et_lot;
      EditText etLot = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (etLot == null) {
        break missingId;
      }

      id = R.id.et_space;
      EditText etSpace = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (etSpace == null) {
        break missingId;
      }

      id = R.id.linearLayout2;
      LinearLayout linearLayout2 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (linearLayout2 == null) {
        break missingId;
      }

      id = R.id.main_container;
      // The container is found as a plain View because its children are resolved by
      // ItemValetTicketStartBinding.bind, not cast here.
      View mainContainer = ViewBindings.findChildViewById(rootView, id);
      if (mainContainer == null) {
        break missingId;
      }
      // The header is bound only after main_container is confirmed non-null. Any check that bind
      // makes on the header's own children happens at this point, before the remaining text input
      // layouts are looked up.
      ItemValetTicketStartBinding bindingMainContainer = ItemValetTicketStartBinding.bind(mainContainer);

      id = R.id.textInputLayout;
      TextInputLayout textInputLayout = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (textInputLayout == null) {
        break missingId;
      }

      id = R.id.textInputLayout2;
      TextInputLayout textInputLayout2 = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (textInputLayout2 == null) {
        break missingId;
      }

      id = R.id.textInputLayout3;
      TextInputLayout textInputLayout3 = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (textInputLayout3 == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameter list. Swapping two values of the
      // same type, such as the three EditText fields, would still compile but wire the wrong
      // views.
      return new FragmentParkVehicleBinding((ConstraintLayout) rootView, LinearLayoutSave, btnSave,
          cbKeyReturned, clParkVehicle, etAttendant, etLot, etSpace, linearLayout2,
          bindingMainContainer, textInputLayout, textInputLayout2, textInputLayout3);
    }
    // Reached only through a break, when id holds the absent view's id. getResourceName turns it
    // into a readable "package:id/entry" name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
