/*
 * Binds the single key list view into the fragment and clears it on unbind. A second unbind
 * throws, since the target is already null.
 */
package com.valvator.androidmpos.fragment.valet.key;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valvator.androidmpos.R;

public class ValetKeytFragment_ViewBinding implements Unbinder {
  private ValetKeytFragment target;

  public ValetKeytFragment_ViewBinding(ValetKeytFragment target, View source) {
    this.target = target;

    // The view with id rvKeys must be a RecyclerView or the lookup throws.
    target.rvKeys = Utils.findRequiredViewAsType(source, R.id.rvKeys, "field 'rvKeys'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ValetKeytFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvKeys = null;
  }
}
