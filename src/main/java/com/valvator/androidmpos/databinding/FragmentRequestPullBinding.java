/*
 * Holds typed references to the views of the request-pull layout so a screen can reach them
 * without repeated id lookups. Either inflate method builds the view tree from
 * R.layout.fragment_request_pull and hands its root to bind; bind can also be called directly on a
 * view that already exists. bind looks up each required child in a fixed order and throws a
 * NullPointerException naming the first one it cannot find. The constructor is private and is
 * called only from bind, and every field is final, so a binding keeps pointing at the same views
 * for its whole life.
 */
package com.valvator.androidmpos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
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

public final class FragmentRequestPullBinding implements ViewBinding {
  /**
   * The layout's outermost view, returned by getRoot; bind casts it to ConstraintLayout, so a
   * layout with any other root type fails there with a ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView LinearLayoutSave;

  @NonNull
  public final Button btnRequest;

  @NonNull
  public final EditText etDelivery;

  @NonNull
  public final LinearLayout linearLayout2;

  /**
   * This is not a raw view but a nested binding built over the included view found at
   * main_container, so that layout's children are reached through this object.
   */
  @NonNull
  public final ItemValetTicketStartBinding mainContainer;

  @NonNull
  public final TextInputLayout textInputLayout;

  private FragmentRequestPullBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView LinearLayoutSave, @NonNull Button btnRequest, @NonNull EditText etDelivery,
      @NonNull LinearLayout linearLayout2, @NonNull ItemValetTicketStartBinding mainContainer,
      @NonNull TextInputLayout textInputLayout) {
    this.rootView = rootView;
    this.LinearLayoutSave = LinearLayoutSave;
    this.btnRequest = btnRequest;
    this.etDelivery = etDelivery;
    this.linearLayout2 = linearLayout2;
    this.mainContainer = mainContainer;
    this.textInputLayout = textInputLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRequestPullBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container and is left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRequestPullBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach. When a parent is given, it only supplies layout
    // params, and attaching is done by hand below. This way the returned view is always the
    // layout's own root, which bind expects, rather than the parent.
    View root = inflater.inflate(R.layout.fragment_request_pull, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRequestPullBinding bind(@NonNull View rootView) {
    // On the first missing view, break out so the exception can name its id.
    int id;
    missingId: {
      id = R.id.LinearLayoutSave;
      CardView LinearLayoutSave = ViewBindings.findChildViewById(rootView, id);
      if (LinearLayoutSave == null) {
        break missingId;
      }

      id = R.id.btn_request;
      Button btnRequest = ViewBindings.findChildViewById(rootView, id);
      if (btnRequest == null) {
        break missingId;
      }

      id = R.id.et_delivery;
      EditText etDelivery = ViewBindings.findChildViewById(rootView, id);
      if (etDelivery == null) {
        break missingId;
      }

      id = R.id.linearLayout2;
      LinearLayout linearLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout2 == null) {
        break missingId;
      }

      id = R.id.main_container;
      View mainContainer = ViewBindings.findChildViewById(rootView, id);
      if (mainContainer == null) {
        break missingId;
      }
      // The view found at main_container is handed to the nested binding type, which handles the
      // lookups for the included layout's children.
      ItemValetTicketStartBinding binding_mainContainer = ItemValetTicketStartBinding.bind(mainContainer);

      id = R.id.textInputLayout;
      TextInputLayout textInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (textInputLayout == null) {
        break missingId;
      }

      return new FragmentRequestPullBinding((ConstraintLayout) rootView, LinearLayoutSave,
          btnRequest, etDelivery, linearLayout2, binding_mainContainer, textInputLayout);
    }
    // Turns the numeric id saved at the break into its resource name, so the message names the
    // view that failed. For example, if only et_delivery is absent, the message carries that id's
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
