/*
 * Binds the pull-requests screen's pager, tab strip and lot label from a root view into the
 * fragment, and nulls them in unbind, which may run only once.
 */
package com.valvator.androidmpos.fragment.valet.pull.pullRequestsList;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.valvator.androidmpos.R;

public class PullRequestsFragment_ViewBinding implements Unbinder {
  private PullRequestsFragment target;

  public PullRequestsFragment_ViewBinding(PullRequestsFragment target, View source) {
    this.target = target;

    // The view at viewPager must be a CustomViewPager from this package, because a plain ViewPager
    // at that id fails the type check.
    target.mViewpager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'mViewpager'", CustomViewPager.class);
    target.mTablayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'mTablayout'", TabLayout.class);
    target.spnrLots = Utils.findRequiredViewAsType(source, R.id.tv_spnr_lot, "field 'spnrLots'", TextView.class);
  }

  @Override
  public void unbind() {
    PullRequestsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewpager = null;
    target.mTablayout = null;
    target.spnrLots = null;
  }
}
