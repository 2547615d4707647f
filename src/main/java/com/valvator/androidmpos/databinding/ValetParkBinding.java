/*
 * Maps the views of the valet_park layout: two cards, the lot and space text fields with their
 * TextInputLayout wrappers, a spinner, and an included header. inflate builds the tree and passes
 * it to bind, which resolves each child by ID in a fixed order and throws on the first one absent.
 * The included header is not kept as a plain view: bind wraps it in its own
 * ValetTitleWithImageBinding, so callers reach the header through mainContainer.
 */
package com.valvator.androidmpos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;
import com.valvator.androidmpos.R;

public final class ValetParkBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView buttonCardView;

  @NonNull
  public final CardView completeServiceCardView;

  @NonNull
  public final EditText lotEditText;

  @NonNull
  public final TextInputLayout lotLayout;

  /**
   * This is the binding of the included header, not the view itself; its root is the view found
   * under main_container.
   */
  @NonNull
  public final ValetTitleWithImageBinding mainContainer;

  @NonNull
  public final Spinner mspinnerType;

  @NonNull
  public final EditText spaceEditText;

  @NonNull
  public final TextInputLayout spaceLayout;

  private ValetParkBinding(@NonNull LinearLayout rootView, @NonNull CardView buttonCardView,
      @NonNull CardView completeServiceCardView, @NonNull EditText lotEditText,
      @NonNull TextInputLayout lotLayout, @NonNull ValetTitleWithImageBinding mainContainer,
      @NonNull Spinner mspinnerType, @NonNull EditText spaceEditText,
      @NonNull TextInputLayout spaceLayout) {
    this.rootView = rootView;
    this.buttonCardView = buttonCardView;
    this.completeServiceCardView = completeServiceCardView;
    this.lotEditText = lotEditText;
    this.lotLayout = lotLayout;
    this.mainContainer = mainContainer;
    this.mspinnerType = mspinnerType;
    this.spaceEditText = spaceEditText;
    this.spaceLayout = spaceLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ValetParkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ValetParkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching, and a given parent only provides the root's layout
    // params. attachToParent true calls addView on parent, so parent must then be non-null.
    View root = inflater.inflate(R.layout.valet_park, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ValetParkBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID in id first, so when a null result breaks out of the block, id
    // names the view that was not found.
    missingId: {
      id = R.id.button_card_view;
      CardView buttonCardView = ViewBindings.findChildViewById(rootView, id);
      if (buttonCardView == null) {
        break missingId;
      }

      id = R.id.complete_service_card_view;
      CardView completeServiceCardView = ViewBindings.findChildViewById(rootView, id);
      if (completeServiceCardView == null) {
        break missingId;
      }

      id = R.id.lot_editText;
      EditText lotEditText = ViewBindings.findChildViewById(rootView, id);
      if (lotEditText == null) {
        break missingId;
      }

      id = R.id.lot_Layout;
      TextInputLayout lotLayout = ViewBindings.findChildViewById(rootView, id);
      if (lotLayout == null) {
        break missingId;
      }

      id = R.id.main_container;
      // Looked up as a plain View because only the include's root is needed here; it is handed to
      // the nested binding below.
      View mainContainer = ViewBindings.findChildViewById(rootView, id);
      if (mainContainer == null) {
        break missingId;
      }
      // Runs after the null check, so the nested bind never receives null; its result is what gets
      // stored in mainContainer.
      ValetTitleWithImageBinding binding_mainContainer = ValetTitleWithImageBinding.bind(mainContainer);

      id = R.id.mspinnerType;
      Spinner mspinnerType = ViewBindings.findChildViewById(rootView, id);
      if (mspinnerType == null) {
        break missingId;
      }

      id = R.id.space_editText;
      EditText spaceEditText = ViewBindings.findChildViewById(rootView, id);
      if (spaceEditText == null) {
        break missingId;
      }

      id = R.id.spaceLayout;
      TextInputLayout spaceLayout = ViewBindings.findChildViewById(rootView, id);
      if (spaceLayout == null) {
        break missingId;
      }

      return new ValetParkBinding((LinearLayout) rootView, buttonCardView, completeServiceCardView,
          lotEditText, lotLayout, binding_mainContainer, mspinnerType, spaceEditText, spaceLayout);
    }
    // Reached only through a break. It turns the stored ID into its resource name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
