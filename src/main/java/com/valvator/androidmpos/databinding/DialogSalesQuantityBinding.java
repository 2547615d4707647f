/*
 * Binds the views of the dialog_sales_quantity layout into one object: a LinearLayout root and
 * fifteen children, the buttons btnQty0 to btnQty9, btnQtyCancel, btnQtyClear and btnQtyEnter, and
 * the TextViews tvQtyTitle and tvQtyValue. Callers can use inflate, which inflates the layout and
 * hands its root to bind, or they can call bind on a root inflated elsewhere. The constructor is
 * private, so bind is the only way to get an instance. bind builds one only after every child has
 * been found, so no field is ever null.
 */
package com.valvator.androidmpos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valvator.androidmpos.R;

public final class DialogSalesQuantityBinding implements ViewBinding {
  /**
   * Kept private; callers reach it through getRoot, which returns it typed as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnQty0;

  @NonNull
  public final Button btnQty1;

  @NonNull
  public final Button btnQty2;

  @NonNull
  public final Button btnQty3;

  @NonNull
  public final Button btnQty4;

  @NonNull
  public final Button btnQty5;

  @NonNull
  public final Button btnQty6;

  @NonNull
  public final Button btnQty7;

  @NonNull
  public final Button btnQty8;

  @NonNull
  public final Button btnQty9;

  @NonNull
  public final Button btnQtyCancel;

  @NonNull
  public final Button btnQtyClear;

  @NonNull
  public final Button btnQtyEnter;

  @NonNull
  public final TextView tvQtyTitle;

  @NonNull
  public final TextView tvQtyValue;

  /**
   * Stores the views without checking them, because bind has already rejected any null.
   */
  private DialogSalesQuantityBinding(@NonNull LinearLayout rootView, @NonNull Button btnQty0,
      @NonNull Button btnQty1, @NonNull Button btnQty2, @NonNull Button btnQty3,
      @NonNull Button btnQty4, @NonNull Button btnQty5, @NonNull Button btnQty6,
      @NonNull Button btnQty7, @NonNull Button btnQty8, @NonNull Button btnQty9,
      @NonNull Button btnQtyCancel, @NonNull Button btnQtyClear, @NonNull Button btnQtyEnter,
      @NonNull TextView tvQtyTitle, @NonNull TextView tvQtyValue) {
    this.rootView = rootView;
    this.btnQty0 = btnQty0;
    this.btnQty1 = btnQty1;
    this.btnQty2 = btnQty2;
    this.btnQty3 = btnQty3;
    this.btnQty4 = btnQty4;
    this.btnQty5 = btnQty5;
    this.btnQty6 = btnQty6;
    this.btnQty7 = btnQty7;
    this.btnQty8 = btnQty8;
    this.btnQty9 = btnQty9;
    this.btnQtyCancel = btnQtyCancel;
    this.btnQtyClear = btnQtyClear;
    this.btnQtyEnter = btnQtyEnter;
    this.tvQtyTitle = tvQtyTitle;
    this.tvQtyValue = tvQtyValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the layout_ attributes on the root produce no LayoutParams until a
   * parent adds the view.
   */
  @NonNull
  public static DialogSalesQuantityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSalesQuantityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attachToParent is true, because inflating with true would
    // return the parent instead of the layout root that bind needs. The parent is still passed so
    // that the root gets layout params built for it.
    View root = inflater.inflate(R.layout.dialog_sales_quantity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSalesQuantityBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // Lookups run in a fixed order: btn_qty_0 to btn_qty_9, then cancel, clear, enter,
    // tv_qty_title and tv_qty_value. The first null leaves the block, so when several are absent
    // only the earliest in this order is reported.
    missingId: {
      id = R.id.btn_qty_0;
      // findChildViewById searches the views beneath rootView, so a matching id elsewhere in the
      // window is not found.
      Button btnQty0 = ViewBindings.findChildViewById(rootView, id);
      if (btnQty0 == null) {
        break missingId;
      }

      id = R.id.btn_qty_1;
      Button btnQty1 = ViewBindings.findChildViewById(rootView, id);
      if (btnQty1 == null) {
        break missingId;
      }

      id = R.id.btn_qty_2;
      Button btnQty2 = ViewBindings.findChildViewById(rootView, id);
      if (btnQty2 == null) {
        break missingId;
      }

      id = R.id.btn_qty_3;
      Button btnQty3 = ViewBindings.findChildViewById(rootView, id);
      if (btnQty3 == null) {
        break missingId;
      }

      id = R.id.btn_qty_4;
      Button btnQty4 = ViewBindings.findChildViewById(rootView, id);
      if (btnQty4 == null) {
        break missingId;
      }

      id = R.id.btn_qty_5;
      Button btnQty5 = ViewBindings.findChildViewById(rootView, id);
      if (btnQty5 == null) {
        break missingId;
      }

      id = R.id.btn_qty_6;
      Button btnQty6 = ViewBindings.findChildViewById(rootView, id);
      if (btnQty6 == null) {
        break missingId;
      }

      id = R.id.btn_qty_7;
      Button btnQty7 = ViewBindings.findChildViewById(rootView, id);
      if (btnQty7 == null) {
        break missingId;
      }

      id = R.id.btn_qty_8;
      Button btnQty8 = ViewBindings.findChildViewById(rootView, id);
      if (btnQty8 == null) {
        break missingId;
      }

      id = R.id.btn_qty_9;
      Button btnQty9 = ViewBindings.findChildViewById(rootView, id);
      if (btnQty9 == null) {
        break missingId;
      }

      id = R.id.btn_qty_cancel;
      Button btnQtyCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnQtyCancel == null) {
        break missingId;
      }

      id = R.id.btn_qty_clear;
      Button btnQtyClear = ViewBindings.findChildViewById(rootView, id);
      if (btnQtyClear == null) {
        break missingId;
      }

      id = R.id.btn_qty_enter;
      Button btnQtyEnter = ViewBindings.findChildViewById(rootView, id);
      if (btnQtyEnter == null) {
        break missingId;
      }

      id = R.id.tv_qty_title;
      TextView tvQtyTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvQtyTitle == null) {
        break missingId;
      }

      id = R.id.tv_qty_value;
      TextView tvQtyValue = ViewBindings.findChildViewById(rootView, id);
      if (tvQtyValue == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups succeeded; the cast throws ClassCastException if
      // rootView is not a LinearLayout.
      return new DialogSalesQuantityBinding((LinearLayout) rootView, btnQty0, btnQty1, btnQty2,
          btnQty3, btnQty4, btnQty5, btnQty6, btnQty7, btnQty8, btnQty9, btnQtyCancel, btnQtyClear,
          btnQtyEnter, tvQtyTitle, tvQtyValue);
    }
    // Converts the failed id to its full resource name, for example one ending in id/btn_qty_3
    // when that button is absent, so the message names the view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
