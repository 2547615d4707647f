/*
 * Binds the pull-requests screen: a ConstraintLayout root holding a lot-picker LinearLayout with
 * its CustomTextView label, a TabLayout, a plain view3, and a CustomViewPager. inflate builds the
 * tree from its layout and calls bind. bind finds each child by id in declaration order and
 * throws, naming the id, on the first one that is missing, so a returned binding never carries a
 * null field.
 */
package com.valvator.androidmpos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabLayout;
import com.valvator.androidmpos.R;
import com.valvator.androidmpos.fonts.CustomTextView;
import com.valvator.androidmpos.fragment.valet.pull.pullRequestsList.CustomViewPager;

public final class FragmentPullRequestsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout llSpnrLots;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final CustomTextView tvSpnrLot;

  /**
   * Kept as a plain View because no narrower type is cast for it.
   */
  @NonNull
  public final View view3;

  /**
   * Typed as the app's CustomViewPager, so the child under viewPager must be that class or the
   * cast in bind throws ClassCastException.
   */
  @NonNull
  public final CustomViewPager viewPager;

  private FragmentPullRequestsBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout llSpnrLots, @NonNull TabLayout tabLayout,
      @NonNull CustomTextView tvSpnrLot, @NonNull View view3, @NonNull CustomViewPager viewPager) {
    this.rootView = rootView;
    this.llSpnrLots = llSpnrLots;
    this.tabLayout = tabLayout;
    this.tvSpnrLot = tvSpnrLot;
    this.view3 = view3;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPullRequestsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPullRequestsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params to the inflater. Adding to it is done separately, so
    // parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_pull_requests, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPullRequestsBinding bind(@NonNull View rootView) {
    int id;
    // id is rewritten before every lookup, so on a break it names the view that was not found. If
    // only tabLayout were absent, the message would name R.id.tabLayout, and tv_spnr_lot would
    // never be searched.
    missingId: {
      id = R.id.ll_spnr_lots;
      LinearLayout llSpnrLots = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llSpnrLots == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = (TabLayout) ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tv_spnr_lot;
      CustomTextView tvSpnrLot = (CustomTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSpnrLot == null) {
        break missingId;
      }

      id = R.id.view3;
      // No cast is applied here, so any view type under this id is accepted.
      View view3 = ViewBindings.findChildViewById(rootView, id);
      if (view3 == null) {
        break missingId;
      }

      id = R.id.viewPager;
      CustomViewPager viewPager = (CustomViewPager) ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      return new FragmentPullRequestsBinding((ConstraintLayout) rootView, llSpnrLots, tabLayout,
          tvSpnrLot, view3, viewPager);
    }
    // The resource name is resolved through the root's Resources, giving the "package:id/entry"
    // form of the missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
