/*
 * Gives typed access to the valet-return-key layout: a FrameLayout root with a RecyclerView and
 * two CustomTextViews. inflate builds it from R.layout.fragment_valet_return_key and passes it to
 * bind. bind resolves the three children in order and throws a NullPointerException naming the
 * first absent id.
 */
package com.valvator.androidmpos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valvator.androidmpos.R;
import com.valvator.androidmpos.fonts.CustomTextView;

public final class FragmentValetReturnKeyBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView rvKeys;

  @NonNull
  public final CustomTextView tvReturnCancel;

  @NonNull
  public final CustomTextView tvReturnOk;

  /**
   * The two CustomTextView parameters share a type. Swapping them here or at the call in bind
   * would compile but exchange tvReturnCancel and tvReturnOk.
   */
  private FragmentValetReturnKeyBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView rvKeys, @NonNull CustomTextView tvReturnCancel,
      @NonNull CustomTextView tvReturnOk) {
    this.rootView = rootView;
    this.rvKeys = rvKeys;
    this.tvReturnCancel = tvReturnCancel;
    this.tvReturnOk = tvReturnOk;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentValetReturnKeyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentValetReturnKeyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done via addView below rather than by the inflater, so the returned view is the
    // layout root that bind expects.
    View root = inflater.inflate(R.layout.fragment_valet_return_key, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentValetReturnKeyBinding bind(@NonNull View rootView) {
    // On the first missing view, break out so the exception can name its id.
    int id;
    missingId: {
      // Order matters for the message: if both rvKeys and tv_return_ok are missing, the exception
      // names rvKeys.
      id = R.id.rvKeys;
      RecyclerView rvKeys = ViewBindings.findChildViewById(rootView, id);
      if (rvKeys == null) {
        break missingId;
      }

      id = R.id.tv_return_cancel;
      CustomTextView tvReturnCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvReturnCancel == null) {
        break missingId;
      }

      id = R.id.tv_return_ok;
      CustomTextView tvReturnOk = ViewBindings.findChildViewById(rootView, id);
      if (tvReturnOk == null) {
        break missingId;
      }

      // The root must be a FrameLayout; the lookups above don't check that, so a wrong root type
      // fails only at this cast.
      return new FragmentValetReturnKeyBinding((FrameLayout) rootView, rvKeys, tvReturnCancel,
          tvReturnOk);
    }
    // Turns the id held at the break into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
