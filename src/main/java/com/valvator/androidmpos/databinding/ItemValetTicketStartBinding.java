/*
 * Binds the item_valet_ticket_start layout to typed final fields. Its root is a LinearLayout
 * holding one image, one ButtonFont and six CustomTextViews. Both inflate methods end in bind,
 * which finds each child by id in a fixed order and passes them to the private constructor.
 * Callers then reach the views without further lookups and place getRoot() in a container.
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
import com.valvator.androidmpos.fonts.ButtonFont;
import com.valvator.androidmpos.fonts.CustomTextView;

public final class ItemValetTicketStartBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgTicketPic;

  @NonNull
  public final CustomTextView tvEndDate;

  /**
   * Typed as ButtonFont, although the same tv_licence_tag id is bound as a CustomTextView in
   * ItemValetTicketNewBinding. In this layout the view under that id must be a ButtonFont.
   */
  @NonNull
  public final ButtonFont tvLicenceTag;

  @NonNull
  public final CustomTextView tvLot;

  @NonNull
  public final CustomTextView tvMakeModel;

  @NonNull
  public final CustomTextView tvStartDate;

  @NonNull
  public final CustomTextView tvTicketNo;

  @NonNull
  public final CustomTextView tvUser;

  /**
   * Only bind calls this, after every lookup succeeded, so each stored reference is non-null.
   */
  private ItemValetTicketStartBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgTicketPic, @NonNull CustomTextView tvEndDate,
      @NonNull ButtonFont tvLicenceTag, @NonNull CustomTextView tvLot,
      @NonNull CustomTextView tvMakeModel, @NonNull CustomTextView tvStartDate,
      @NonNull CustomTextView tvTicketNo, @NonNull CustomTextView tvUser) {
    this.rootView = rootView;
    this.imgTicketPic = imgTicketPic;
    this.tvEndDate = tvEndDate;
    this.tvLicenceTag = tvLicenceTag;
    this.tvLot = tvLot;
    this.tvMakeModel = tvMakeModel;
    this.tvStartDate = tvStartDate;
    this.tvTicketNo = tvTicketNo;
    this.tvUser = tvUser;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with no parent and no attaching.
   */
  @NonNull
  public static ItemValetTicketStartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemValetTicketStartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, with the parent only shaping layout params. addView attaches it when
    // asked, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.item_valet_ticket_start, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a LinearLayout. Any other type passes all lookups and then fails at the cast
   * in the return.
   */
  @NonNull
  public static ItemValetTicketStartBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block
    // with its id still set, which is then reported.
    int id;
    missingId: {
      id = R.id.img_ticket_pic;
      ImageView imgTicketPic = ViewBindings.findChildViewById(rootView, id);
      if (imgTicketPic == null) {
        break missingId;
      }

      id = R.id.tv_end_date;
      CustomTextView tvEndDate = ViewBindings.findChildViewById(rootView, id);
      if (tvEndDate == null) {
        break missingId;
      }

      id = R.id.tv_licence_tag;
      // A view with this id of another class makes this assignment throw ClassCastException
      // instead of breaking out as missing.
      ButtonFont tvLicenceTag = ViewBindings.findChildViewById(rootView, id);
      if (tvLicenceTag == null) {
        break missingId;
      }

      id = R.id.tv_lot;
      CustomTextView tvLot = ViewBindings.findChildViewById(rootView, id);
      if (tvLot == null) {
        break missingId;
      }

      id = R.id.tv_make_model;
      CustomTextView tvMakeModel = ViewBindings.findChildViewById(rootView, id);
      if (tvMakeModel == null) {
        break missingId;
      }

      id = R.id.tv_start_date;
      CustomTextView tvStartDate = ViewBindings.findChildViewById(rootView, id);
      if (tvStartDate == null) {
        break missingId;
      }

      id = R.id.tv_ticket_no;
      CustomTextView tvTicketNo = ViewBindings.findChildViewById(rootView, id);
      if (tvTicketNo == null) {
        break missingId;
      }

      id = R.id.tv_user;
      CustomTextView tvUser = ViewBindings.findChildViewById(rootView, id);
      if (tvUser == null) {
        break missingId;
      }

      // Reached only when all eight children were found.
      return new ItemValetTicketStartBinding((LinearLayout) rootView, imgTicketPic, tvEndDate,
          tvLicenceTag, tvLot, tvMakeModel, tvStartDate, tvTicketNo, tvUser);
    }
    // id still holds the first id whose lookup returned null, for example R.id.tv_lot, and its
    // resource name goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
