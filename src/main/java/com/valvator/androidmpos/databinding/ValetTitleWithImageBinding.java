/*
 * Holds typed references to the four views of the valet_title_with_image layout, one ImageView and
 * three CustomTextView fields under a LinearLayout root. inflate builds the layout and passes it
 * to bind; bind can also be called on a root that already exists. bind finds each view by id and
 * throws if one is absent.
 */
package com.valvator.androidmpos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valvator.androidmpos.R;
import com.valvator.androidmpos.fonts.CustomTextView;

public final class ValetTitleWithImageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgTicketPic;

  @NonNull
  public final CustomTextView tvName;

  @NonNull
  public final CustomTextView tvTicketNo;

  @NonNull
  public final CustomTextView tvVehSpec;

  /**
   * The three CustomTextView arguments share a type, so the call in bind must keep this order; a
   * swap would compile but bind the wrong fields.
   */
  private ValetTitleWithImageBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgTicketPic, @NonNull CustomTextView tvName,
      @NonNull CustomTextView tvTicketNo, @NonNull CustomTextView tvVehSpec) {
    this.rootView = rootView;
    this.imgTicketPic = imgTicketPic;
    this.tvName = tvName;
    this.tvTicketNo = tvTicketNo;
    this.tvVehSpec = tvVehSpec;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ValetTitleWithImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ValetTitleWithImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching happens in the next step and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.valet_title_with_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ValetTitleWithImageBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up, so the failure message after the block names it.
    int id;
    missingId: {
      // Views are checked from img_ticket_pic to tvVehSpec; the first missing one stops the
      // search, and later ids are not tried.
      id = R.id.img_ticket_pic;
      ImageView imgTicketPic = ViewBindings.findChildViewById(rootView, id);
      if (imgTicketPic == null) {
        break missingId;
      }

      id = R.id.tvName;
      CustomTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvTicketNo;
      CustomTextView tvTicketNo = ViewBindings.findChildViewById(rootView, id);
      if (tvTicketNo == null) {
        break missingId;
      }

      id = R.id.tvVehSpec;
      CustomTextView tvVehSpec = ViewBindings.findChildViewById(rootView, id);
      if (tvVehSpec == null) {
        break missingId;
      }

      // The cast runs only after all four lookups succeed, so a root that is not a LinearLayout
      // but contains these views fails here.
      return new ValetTitleWithImageBinding((LinearLayout) rootView, imgTicketPic, tvName,
          tvTicketNo, tvVehSpec);
    }
    // Resolves the failing id to its package:type/entry resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
