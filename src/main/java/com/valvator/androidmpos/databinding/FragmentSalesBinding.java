/*
 * Gives typed access to the sales layout: a RelativeLayout root holding a RecyclerView, a line
 * view and a CustomTextView. inflate builds the tree from R.layout.fragment_sales and passes it to
 * bind. bind resolves the three children in turn and throws a NullPointerException naming the
 * first id it cannot find.
 */
package com.valvator.androidmpos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valvator.androidmpos.R;
import com.valvator.androidmpos.fonts.CustomTextView;

public final class FragmentSalesBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView listsales;

  /**
   * Typed as a plain View, so any view class carrying lv_line passes the lookup.
   */
  @NonNull
  public final View lvLine;

  @NonNull
  public final CustomTextView saleItemCount;

  private FragmentSalesBinding(@NonNull RelativeLayout rootView, @NonNull RecyclerView listsales,
      @NonNull View lvLine, @NonNull CustomTextView saleItemCount) {
    this.rootView = rootView;
    this.listsales = listsales;
    this.lvLine = lvLine;
    this.saleItemCount = saleItemCount;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSalesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSalesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only supplies layout params. Attaching is done by addView afterwards, so
    // bind receives the layout root itself.
    View root = inflater.inflate(R.layout.fragment_sales, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSalesBinding bind(@NonNull View rootView) {
    // On the first missing view, break out so the exception can name its id.
    int id;
    missingId: {
      // Lookups run in declaration order: if lv_line and sale_item_count are both missing, the
      // exception names lv_line.
      id = R.id.listsales;
      RecyclerView listsales = ViewBindings.findChildViewById(rootView, id);
      if (listsales == null) {
        break missingId;
      }

      id = R.id.lv_line;
      View lvLine = ViewBindings.findChildViewById(rootView, id);
      if (lvLine == null) {
        break missingId;
      }

      id = R.id.sale_item_count;
      CustomTextView saleItemCount = ViewBindings.findChildViewById(rootView, id);
      if (saleItemCount == null) {
        break missingId;
      }

      // The root must be a RelativeLayout. The child lookups above succeed whatever the root's
      // type, so a mismatch shows up only at this cast.
      return new FragmentSalesBinding((RelativeLayout) rootView, listsales, lvLine, saleItemCount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
