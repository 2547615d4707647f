/*
 * Gives typed access to the views of the item_valet_ticket_new layout. Its root is a CardView
 * holding one image, three LinearLayouts and eleven CustomTextViews. Both inflate methods end in
 * bind, and bind can also be called on a root that was inflated elsewhere. bind finds every child
 * by id and hands them to the private constructor. The result only holds references that are set
 * once, so callers fill the views through the public fields and place getRoot() in a container.
 */
package com.valvator.androidmpos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valvator.androidmpos.R;
import com.valvator.androidmpos.fonts.CustomTextView;

public final class ItemValetTicketNewBinding implements ViewBinding {
  /**
   * Kept private and reached through getRoot, typed as the CardView that bind casts the root to.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView imgTicketPic;

  @NonNull
  public final LinearLayout llTextViews;

  @NonNull
  public final LinearLayout llTicketDetail;

  @NonNull
  public final LinearLayout llTicketDetail2;

  @NonNull
  public final CustomTextView tvElapsedTime;

  @NonNull
  public final CustomTextView tvEndDate;

  @NonNull
  public final CustomTextView tvLicenceTag;

  @NonNull
  public final CustomTextView tvLot;

  @NonNull
  public final CustomTextView tvLot2;

  @NonNull
  public final CustomTextView tvMakeModel;

  @NonNull
  public final CustomTextView tvMakeModelAttendant;

  @NonNull
  public final CustomTextView tvStartDate;

  @NonNull
  public final CustomTextView tvTicketNo;

  @NonNull
  public final CustomTextView tvTicketNo2;

  @NonNull
  public final CustomTextView tvUser;

  /**
   * Does no checks of its own. The non-null promise on every field rests on bind having found each
   * view first.
   */
  private ItemValetTicketNewBinding(@NonNull CardView rootView, @NonNull ImageView imgTicketPic,
      @NonNull LinearLayout llTextViews, @NonNull LinearLayout llTicketDetail,
      @NonNull LinearLayout llTicketDetail2, @NonNull CustomTextView tvElapsedTime,
      @NonNull CustomTextView tvEndDate, @NonNull CustomTextView tvLicenceTag,
      @NonNull CustomTextView tvLot, @NonNull CustomTextView tvLot2,
      @NonNull CustomTextView tvMakeModel, @NonNull CustomTextView tvMakeModelAttendant,
      @NonNull CustomTextView tvStartDate, @NonNull CustomTextView tvTicketNo,
      @NonNull CustomTextView tvTicketNo2, @NonNull CustomTextView tvUser) {
    this.rootView = rootView;
    this.imgTicketPic = imgTicketPic;
    this.llTextViews = llTextViews;
    this.llTicketDetail = llTicketDetail;
    this.llTicketDetail2 = llTicketDetail2;
    this.tvElapsedTime = tvElapsedTime;
    this.tvEndDate = tvEndDate;
    this.tvLicenceTag = tvLicenceTag;
    this.tvLot = tvLot;
    this.tvLot2 = tvLot2;
    this.tvMakeModel = tvMakeModel;
    this.tvMakeModelAttendant = tvMakeModelAttendant;
    this.tvStartDate = tvStartDate;
    this.tvTicketNo = tvTicketNo;
    this.tvTicketNo2 = tvTicketNo2;
    this.tvUser = tvUser;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is not
   * attached anywhere.
   */
  @NonNull
  public static ItemValetTicketNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemValetTicketNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so the parent only supplies fitting layout
    // params. Attaching, when asked, is done by addView below.
    View root = inflater.inflate(R.layout.item_valet_ticket_new, parent, false);
    // attachToParent set to true needs a non-null parent; with parent null, addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view, but the root must be a CardView. Any other root passes every lookup and then
   * fails at the cast in the return.
   */
  @NonNull
  public static ItemValetTicketNewBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block
    // with its id still set, which is then reported.
    int id;
    missingId: {
      // The lookup order decides which id is reported. If both tv_lot and tv_user are missing, the
      // block breaks at tv_lot with id still holding R.id.tv_lot, so only that name appears in the
      // message.
      id = R.id.img_ticket_pic;
      // The found view is cast to the variable's type on assignment. A view with this id but of
      // another class therefore throws ClassCastException rather than breaking out as missing.
      ImageView imgTicketPic = ViewBindings.findChildViewById(rootView, id);
      if (imgTicketPic == null) {
        break missingId;
      }

      id = R.id.ll_text_views;
      LinearLayout llTextViews = ViewBindings.findChildViewById(rootView, id);
      if (llTextViews == null) {
        break missingId;
      }

      id = R.id.ll_ticket_detail;
      LinearLayout llTicketDetail = ViewBindings.findChildViewById(rootView, id);
      if (llTicketDetail == null) {
        break missingId;
      }

      id = R.id.ll_ticket_detail2;
      LinearLayout llTicketDetail2 = ViewBindings.findChildViewById(rootView, id);
      if (llTicketDetail2 == null) {
        break missingId;
      }

      id = R.id.tv_elapsed_time;
      CustomTextView tvElapsedTime = ViewBindings.findChildViewById(rootView, id);
      if (tvElapsedTime == null) {
        break missingId;
      }

      id = R.id.tv_end_date;
      CustomTextView tvEndDate = ViewBindings.findChildViewById(rootView, id);
      if (tvEndDate == null) {
        break missingId;
      }

      id = R.id.tv_licence_tag;
      CustomTextView tvLicenceTag = ViewBindings.findChildViewById(rootView, id);
      if (tvLicenceTag == null) {
        break missingId;
      }

      id = R.id.tv_lot;
      CustomTextView tvLot = ViewBindings.findChildViewById(rootView, id);
      if (tvLot == null) {
        break missingId;
      }

      id = R.id.tv_lot2;
      CustomTextView tvLot2 = ViewBindings.findChildViewById(rootView, id);
      if (tvLot2 == null) {
        break missingId;
      }

      id = R.id.tv_make_model;
      CustomTextView tvMakeModel = ViewBindings.findChildViewById(rootView, id);
      if (tvMakeModel == null) {
        break missingId;
      }

      id = R.id.tv_make_model_attendant;
      CustomTextView tvMakeModelAttendant = ViewBindings.findChildViewById(rootView, id);
      if (tvMakeModelAttendant == null) {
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

      id = R.id.tv_ticket_no2;
      CustomTextView tvTicketNo2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTicketNo2 == null) {
        break missingId;
      }

      id = R.id.tv_user;
      CustomTextView tvUser = ViewBindings.findChildViewById(rootView, id);
      if (tvUser == null) {
        break missingId;
      }

      // Reached only when all fifteen children were found.
      return new ItemValetTicketNewBinding((CardView) rootView, imgTicketPic, llTextViews,
          llTicketDetail, llTicketDetail2, tvElapsedTime, tvEndDate, tvLicenceTag, tvLot, tvLot2,
          tvMakeModel, tvMakeModelAttendant, tvStartDate, tvTicketNo, tvTicketNo2, tvUser);
    }
    // getResourceName turns the int id into its full resource name, so the message names the view
    // rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here, rather than returning null, means no caller ever receives a binding with an
    // unset field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
