/*
 * Holds typed references to the views of the valet_ticket_search layout: two check boxes, a search
 * button, five card views, four CustomTextView fields and a nested EdittextSearchBinding, all
 * under a ScrollView root. Callers either call inflate, which ends in bind, or call bind on a root
 * that is already inflated. bind resolves every view once, and after that the public final fields
 * stay fixed for the life of the object. If any required id is absent, bind throws instead of
 * returning a partial binding.
 */
package com.valvator.androidmpos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valvator.androidmpos.R;
import com.valvator.androidmpos.fonts.CustomTextView;

/**
 * Instances come only from bind, because the constructor is private; each public field is final
 * and is set exactly once there.
 */
public final class ValetTicketSearchBinding implements ViewBinding {
  /**
   * Root of the layout, typed as ScrollView because bind casts the view it receives to that type;
   * getRoot returns it.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final CheckBox btClosed;

  @NonNull
  public final CheckBox btOpen;

  @NonNull
  public final Button btnSearch;

  @NonNull
  public final CardView cvColor;

  @NonNull
  public final CardView cvMake;

  @NonNull
  public final CardView cvModel;

  @NonNull
  public final CardView cvState;

  @NonNull
  public final CardView cvTag;

  /**
   * Holds the binding for the included view with id main_container rather than the raw view, so
   * that view's own children are reached through this object.
   */
  @NonNull
  public final EdittextSearchBinding mainContainer;

  @NonNull
  public final CustomTextView spnrColor;

  @NonNull
  public final CustomTextView spnrMake;

  @NonNull
  public final CustomTextView spnrModel;

  @NonNull
  public final CustomTextView spnrState;

  /**
   * Several arguments share a type (five CardView, four CustomTextView), so the argument order in
   * the call from bind must match this list; swapping two of them would still compile.
   */
  private ValetTicketSearchBinding(@NonNull ScrollView rootView, @NonNull CheckBox btClosed,
      @NonNull CheckBox btOpen, @NonNull Button btnSearch, @NonNull CardView cvColor,
      @NonNull CardView cvMake, @NonNull CardView cvModel, @NonNull CardView cvState,
      @NonNull CardView cvTag, @NonNull EdittextSearchBinding mainContainer,
      @NonNull CustomTextView spnrColor, @NonNull CustomTextView spnrMake,
      @NonNull CustomTextView spnrModel, @NonNull CustomTextView spnrState) {
    this.rootView = rootView;
    this.btClosed = btClosed;
    this.btOpen = btOpen;
    this.btnSearch = btnSearch;
    this.cvColor = cvColor;
    this.cvMake = cvMake;
    this.cvModel = cvModel;
    this.cvState = cvState;
    this.cvTag = cvTag;
    this.mainContainer = mainContainer;
    this.spnrColor = spnrColor;
    this.spnrMake = spnrMake;
    this.spnrModel = spnrModel;
    this.spnrState = spnrState;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ValetTicketSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached; the caller must add getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ValetTicketSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach set to false so the inflater can still build layout params
    // from it; attaching is done below, and only when asked.
    View root = inflater.inflate(R.layout.valet_ticket_search, parent, false);
    // Passing attachToParent as true with a null parent throws NullPointerException at addView, so
    // a parent is required in that case.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ValetTicketSearchBinding bind(@NonNull View rootView) {
    // id always holds the last id tried, so when the block is left early it names the view that
    // was not found.
    int id;
    // Each lookup breaks out of this block on null; the return at the end is reached only if all
    // thirteen lookups succeed.
    missingId: {
      // Lookups run in this order, so if both bt_open and spnrState are missing, only bt_open is
      // reported.
      id = R.id.bt_closed;
      CheckBox btClosed = ViewBindings.findChildViewById(rootView, id);
      if (btClosed == null) {
        break missingId;
      }

      id = R.id.bt_open;
      CheckBox btOpen = ViewBindings.findChildViewById(rootView, id);
      if (btOpen == null) {
        break missingId;
      }

      id = R.id.btn_search;
      Button btnSearch = ViewBindings.findChildViewById(rootView, id);
      if (btnSearch == null) {
        break missingId;
      }

      id = R.id.cvColor;
      CardView cvColor = ViewBindings.findChildViewById(rootView, id);
      if (cvColor == null) {
        break missingId;
      }

      id = R.id.cvMake;
      CardView cvMake = ViewBindings.findChildViewById(rootView, id);
      if (cvMake == null) {
        break missingId;
      }

      id = R.id.cvModel;
      CardView cvModel = ViewBindings.findChildViewById(rootView, id);
      if (cvModel == null) {
        break missingId;
      }

      id = R.id.cvState;
      CardView cvState = ViewBindings.findChildViewById(rootView, id);
      if (cvState == null) {
        break missingId;
      }

      id = R.id.cvTag;
      CardView cvTag = ViewBindings.findChildViewById(rootView, id);
      if (cvTag == null) {
        break missingId;
      }

      id = R.id.main_container;
      View mainContainer = ViewBindings.findChildViewById(rootView, id);
      if (mainContainer == null) {
        break missingId;
      }
      // The nested binding is built here from the found view, before spnrColor and the later views
      // are looked up.
      EdittextSearchBinding binding_mainContainer = EdittextSearchBinding.bind(mainContainer);

      id = R.id.spnrColor;
      CustomTextView spnrColor = ViewBindings.findChildViewById(rootView, id);
      if (spnrColor == null) {
        break missingId;
      }

      id = R.id.spnrMake;
      CustomTextView spnrMake = ViewBindings.findChildViewById(rootView, id);
      if (spnrMake == null) {
        break missingId;
      }

      id = R.id.spnrModel;
      CustomTextView spnrModel = ViewBindings.findChildViewById(rootView, id);
      if (spnrModel == null) {
        break missingId;
      }

      id = R.id.spnrState;
      CustomTextView spnrState = ViewBindings.findChildViewById(rootView, id);
      if (spnrState == null) {
        break missingId;
      }

      // The root is cast to ScrollView only after every child has been found; a root of another
      // type that does contain these views fails here with ClassCastException.
      return new ValetTicketSearchBinding((ScrollView) rootView, btClosed, btOpen, btnSearch,
          cvColor, cvMake, cvModel, cvState, cvTag, binding_mainContainer, spnrColor, spnrMake,
          spnrModel, spnrState);
    }
    // Turns the numeric id into its package:type/entry resource name, so the message says which
    // view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws rather than returning null, which keeps the @NonNull contract of bind.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
