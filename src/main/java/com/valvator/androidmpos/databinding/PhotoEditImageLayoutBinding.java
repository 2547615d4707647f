/*
 * Binds R.layout.photo_edit_image_layout, a RelativeLayout root holding an ImageView and a
 * CustomTextView. inflate creates the root and hands it to bind. bind looks up both children by
 * id, image first, and returns a holder or throws a NullPointerException naming the id it could
 * not find.
 */
package com.valvator.androidmpos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valvator.androidmpos.R;
import com.valvator.androidmpos.fonts.CustomTextView;

public final class PhotoEditImageLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView peImage;

  @NonNull
  public final CustomTextView peImageTimestamp;

  /**
   * Private, so it is reached only from bind after both views were found.
   */
  private PhotoEditImageLayoutBinding(@NonNull RelativeLayout rootView, @NonNull ImageView peImage,
      @NonNull CustomTextView peImageTimestamp) {
    this.rootView = rootView;
    this.peImage = peImage;
    this.peImageTimestamp = peImageTimestamp;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PhotoEditImageLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true, the root is added to parent before bind checks its children, and it
   * stays there if bind throws.
   */
  @NonNull
  public static PhotoEditImageLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.photo_edit_image_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PhotoEditImageLayoutBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported in the exception below.
    int id;
    missingId: {
      // pe_image is checked first, so when both views are absent the message names pe_image.
      id = R.id.pe_image;
      ImageView peImage = ViewBindings.findChildViewById(rootView, id);
      if (peImage == null) {
        break missingId;
      }

      id = R.id.pe_image_timestamp;
      CustomTextView peImageTimestamp = ViewBindings.findChildViewById(rootView, id);
      if (peImageTimestamp == null) {
        break missingId;
      }

      // This cast throws ClassCastException if rootView is not a RelativeLayout, after both
      // lookups have passed.
      return new PhotoEditImageLayoutBinding((RelativeLayout) rootView, peImage, peImageTimestamp);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
