/*
 * Collects typed references to the valet-ticket layout: a RelativeLayout root with a
 * FloatingActionButton, two ImageViews, a LinearLayout, a TabLayout, an EditText, a CustomTextView
 * and a ViewPager. The inflate methods build the tree from R.layout.fragment_valet_ticket and hand
 * its root to bind. bind resolves the eight children in a fixed order and throws a
 * NullPointerException naming the first id it cannot find. The private constructor runs only after
 * every lookup has succeeded, so each public field is set and never changes.
 */
package com.valvator.androidmpos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;
import com.valvator.androidmpos.R;
import com.valvator.androidmpos.fonts.CustomTextView;

public final class FragmentValetTicketBinding implements ViewBinding {
  /**
   * The layout's outermost view; bind casts it to RelativeLayout, so any other root type fails
   * with a ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FloatingActionButton fabValet;

  @NonNull
  public final ImageView ivClear;

  @NonNull
  public final ImageView ivScan;

  @NonNull
  public final LinearLayout lvSearch;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final EditText ticketEditText;

  @NonNull
  public final CustomTextView tvSortType;

  @NonNull
  public final ViewPager viewPager;

  /**
   * ivClear and ivScan are both ImageView. Swapping them here or in the call from bind would
   * compile but point each field at the other view.
   */
  private FragmentValetTicketBinding(@NonNull RelativeLayout rootView,
      @NonNull FloatingActionButton fabValet, @NonNull ImageView ivClear, @NonNull ImageView ivScan,
      @NonNull LinearLayout lvSearch, @NonNull TabLayout tabLayout,
      @NonNull EditText ticketEditText, @NonNull CustomTextView tvSortType,
      @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.fabValet = fabValet;
    this.ivClear = ivClear;
    this.ivScan = ivScan;
    this.lvSearch = lvSearch;
    this.tabLayout = tabLayout;
    this.ticketEditText = ticketEditText;
    this.tvSortType = tvSortType;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentValetTicketBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root receives no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentValetTicketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, and any attaching happens through addView. This keeps
    // the returned view the layout root rather than the parent, while the parent still lends
    // layout params.
    View root = inflater.inflate(R.layout.fragment_valet_ticket, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentValetTicketBinding bind(@NonNull View rootView) {
    // On the first missing view, break out so the exception can name its id.
    int id;
    // Checks follow the field order. If iv_scan and viewPager are both absent, the exception names
    // iv_scan, and once that is fixed it names viewPager.
    missingId: {
      id = R.id.fab_valet;
      // The found view is cast to the declared type at this assignment. A view with the right id
      // but the wrong class raises a ClassCastException, not the missing-view error.
      FloatingActionButton fabValet = ViewBindings.findChildViewById(rootView, id);
      if (fabValet == null) {
        break missingId;
      }

      id = R.id.iv_clear;
      ImageView ivClear = ViewBindings.findChildViewById(rootView, id);
      if (ivClear == null) {
        break missingId;
      }

      id = R.id.iv_scan;
      ImageView ivScan = ViewBindings.findChildViewById(rootView, id);
      if (ivScan == null) {
        break missingId;
      }

      id = R.id.lv_search;
      LinearLayout lvSearch = ViewBindings.findChildViewById(rootView, id);
      if (lvSearch == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.ticket_editText;
      EditText ticketEditText = ViewBindings.findChildViewById(rootView, id);
      if (ticketEditText == null) {
        break missingId;
      }

      id = R.id.tv_sort_type;
      CustomTextView tvSortType = ViewBindings.findChildViewById(rootView, id);
      if (tvSortType == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast requires a RelativeLayout root; the child lookups succeed regardless of the
      // root's type, so a mismatch appears only here.
      return new FragmentValetTicketBinding((RelativeLayout) rootView, fabValet, ivClear, ivScan,
          lvSearch, tabLayout, ticketEditText, tvSortType, viewPager);
    }
    // Maps the id recorded at the break to its resource name, so the message names the failing
    // view instead of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
