/*
 * Binds R.layout.selnebex_hashmap_adapter_item, a LinearLayout root around one CustomTextView.
 * inflate produces the root and delegates to bind. bind looks that view up by id and either wraps
 * it together with the root or throws a NullPointerException naming the id.
 */
package com.valvator.androidmpos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valvator.androidmpos.R;
import com.valvator.androidmpos.fonts.CustomTextView;

/**
 * Holds the single text view of R.layout.selnebex_hashmap_adapter_item. Only bind creates
 * instances, so the field is never null.
 */
public final class SelnebexHashmapAdapterItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomTextView selnebexHashmapAdapterText;

  private SelnebexHashmapAdapterItemBinding(@NonNull LinearLayout rootView,
      @NonNull CustomTextView selnebexHashmapAdapterText) {
    this.rootView = rootView;
    this.selnebexHashmapAdapterText = selnebexHashmapAdapterText;
  }

  /**
   * Returns the LinearLayout root, which is the view a caller inserts into its container; the text
   * view sits inside it.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SelnebexHashmapAdapterItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passes false to LayoutInflater so that the inflated root, not parent, is returned. Attaching
   * is done separately by addView and needs a non-null parent.
   */
  @NonNull
  public static SelnebexHashmapAdapterItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.selnebex_hashmap_adapter_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelnebexHashmapAdapterItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported in the exception below.
    int id;
    missingId: {
      // This is the only lookup, so a failure always reports selnebex_hashmap_adapter_text.
      id = R.id.selnebex_hashmap_adapter_text;
      CustomTextView selnebexHashmapAdapterText = ViewBindings.findChildViewById(rootView, id);
      if (selnebexHashmapAdapterText == null) {
        break missingId;
      }

      // rootView must be a LinearLayout; otherwise this cast throws ClassCastException even though
      // the lookup succeeded.
      return new SelnebexHashmapAdapterItemBinding((LinearLayout) rootView,
          selnebexHashmapAdapterText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
