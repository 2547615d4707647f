/*
 * Covers the views of the valet_payment_fragment layout: an OK card, a scan field, a scroll view,
 * a tab strip with its ViewPager, three CustomTextView labels and an included title header.
 * inflate builds the tree and passes it to bind. bind resolves every child by ID in a fixed order
 * and returns an instance only when all are found; otherwise it throws, naming the first one
 * absent. The header is exposed as a nested ValetTitleWithImageBinding, and the root is exposed
 * twice, through getRoot and as parentPayment.
 */
package com.valvator.androidmpos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.valvator.androidmpos.R;
import com.valvator.androidmpos.fonts.CustomTextView;

public final class ValetPaymentFragmentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CardView buttonOkay;

  @NonNull
  public final EditText etScan;

  /**
   * Same object as rootView; the root is handed out under this name as well.
   */
  @NonNull
  public final RelativeLayout parentPayment;

  @NonNull
  public final ScrollView paymentScrollview;

  @NonNull
  public final TabLayout tabLayout;

  /**
   * Nested binding built from the view with ID title_container, not that view itself.
   */
  @NonNull
  public final ValetTitleWithImageBinding titleContainer;

  @NonNull
  public final CustomTextView tvAmount;

  @NonNull
  public final CustomTextView tvDateTime;

  @NonNull
  public final CustomTextView tvPaymentOk;

  @NonNull
  public final ViewPager viewPager;

  private ValetPaymentFragmentBinding(@NonNull RelativeLayout rootView,
      @NonNull CardView buttonOkay, @NonNull EditText etScan, @NonNull RelativeLayout parentPayment,
      @NonNull ScrollView paymentScrollview, @NonNull TabLayout tabLayout,
      @NonNull ValetTitleWithImageBinding titleContainer, @NonNull CustomTextView tvAmount,
      @NonNull CustomTextView tvDateTime, @NonNull CustomTextView tvPaymentOk,
      @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.buttonOkay = buttonOkay;
    this.etScan = etScan;
    this.parentPayment = parentPayment;
    this.paymentScrollview = paymentScrollview;
    this.tabLayout = tabLayout;
    this.titleContainer = titleContainer;
    this.tvAmount = tvAmount;
    this.tvDateTime = tvDateTime;
    this.tvPaymentOk = tvPaymentOk;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ValetPaymentFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ValetPaymentFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach, and parent, if given, supplies layout params only. When
    // attachToParent is true, addView is called on parent, so it must not be null.
    View root = inflater.inflate(R.layout.valet_payment_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ValetPaymentFragmentBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before every lookup, so a break leaves it holding the ID that failed. For
    // example, if buttonOkay and et_scan were both absent, only buttonOkay is reported because it
    // is checked first.
    missingId: {
      id = R.id.buttonOkay;
      CardView buttonOkay = ViewBindings.findChildViewById(rootView, id);
      if (buttonOkay == null) {
        break missingId;
      }

      id = R.id.et_scan;
      EditText etScan = ViewBindings.findChildViewById(rootView, id);
      if (etScan == null) {
        break missingId;
      }

      // Taken from the root rather than looked up, so it sets no id and cannot cause a break. The
      // cast throws ClassCastException if the root is not a RelativeLayout.
      RelativeLayout parentPayment = (RelativeLayout) rootView;

      id = R.id.payment_scrollview;
      ScrollView paymentScrollview = ViewBindings.findChildViewById(rootView, id);
      if (paymentScrollview == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.title_container;
      View titleContainer = ViewBindings.findChildViewById(rootView, id);
      if (titleContainer == null) {
        break missingId;
      }
      // Runs only once the header view is known to exist, so the nested bind never sees null.
      ValetTitleWithImageBinding binding_titleContainer = ValetTitleWithImageBinding.bind(titleContainer);

      id = R.id.tvAmount;
      CustomTextView tvAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tv_date_time;
      CustomTextView tvDateTime = ViewBindings.findChildViewById(rootView, id);
      if (tvDateTime == null) {
        break missingId;
      }

      id = R.id.tv_payment_ok;
      CustomTextView tvPaymentOk = ViewBindings.findChildViewById(rootView, id);
      if (tvPaymentOk == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      return new ValetPaymentFragmentBinding((RelativeLayout) rootView, buttonOkay, etScan,
          parentPayment, paymentScrollview, tabLayout, binding_titleContainer, tvAmount, tvDateTime,
          tvPaymentOk, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
