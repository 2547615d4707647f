/*
 * Wraps the carousel_image_item layout: a RelativeLayout root with one image view for the picture
 * and a second one for the trash icon. inflate creates the view tree, optionally adds it to the
 * given parent, and passes the new root to bind. bind looks up the picture first and the trash
 * icon second, and builds the binding only when both are found. Otherwise it throws a
 * NullPointerException naming the first absent ID.
 */
package com.valvator.androidmpos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valvator.androidmpos.R;

public final class CarouselImageItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView carouselItemImageview;

  /**
   * A separate view from the picture, so the two can be styled or given listeners independently.
   */
  @NonNull
  public final AppCompatImageView carouselItemTrashImageview;

  private CarouselImageItemBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView carouselItemImageview,
      @NonNull AppCompatImageView carouselItemTrashImageview) {
    this.rootView = rootView;
    this.carouselItemImageview = carouselItemImageview;
    this.carouselItemTrashImageview = carouselItemTrashImageview;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CarouselImageItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CarouselImageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.carousel_image_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CarouselImageItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.carousel_item_imageview;
      AppCompatImageView carouselItemImageview = ViewBindings.findChildViewById(rootView, id);
      if (carouselItemImageview == null) {
        break missingId;
      }

      // Checked only after the picture lookup succeeded; when both IDs are absent, the error names
      // carousel_item_imageview and never this one.
      id = R.id.carousel_item_trash_imageview;
      AppCompatImageView carouselItemTrashImageview = ViewBindings.findChildViewById(rootView, id);
      if (carouselItemTrashImageview == null) {
        break missingId;
      }

      // Both children are known to be non-null here; the RelativeLayout cast is the last thing
      // that can fail, with ClassCastException.
      return new CarouselImageItemBinding((RelativeLayout) rootView, carouselItemImageview,
          carouselItemTrashImageview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
