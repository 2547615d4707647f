/*
 * Binds the root LinearLayout of the test layout to its two buttons and its image carousel, looked
 * up by id in bind, either after inflate or on an existing view. bind checks load_btn, save_btn
 * and valet_imageCarousel in that order and throws a NullPointerException naming the first one it
 * cannot find, so a returned instance always holds all three.
 */
package com.valvator.androidmpos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valvator.androidmpos.R;
import com.valvator.androidmpos.widget.ImageCarousel;

public final class ActivityTestBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button loadBtn;

  @NonNull
  public final Button saveBtn;

  /**
   * ImageCarousel is the app's own widget class, so the layout must declare that class at
   * valet_imageCarousel for the typed assignment in bind to succeed.
   */
  @NonNull
  public final ImageCarousel valetImageCarousel;

  private ActivityTestBinding(@NonNull LinearLayout rootView, @NonNull Button loadBtn,
      @NonNull Button saveBtn, @NonNull ImageCarousel valetImageCarousel) {
    this.rootView = rootView;
    this.loadBtn = loadBtn;
    this.saveBtn = saveBtn;
    this.valetImageCarousel = valetImageCarousel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_test, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTestBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Breaking out skips the constructor call; id then holds whichever of the three ids was not
    // found.
    missingId: {
      id = R.id.load_btn;
      Button loadBtn = ViewBindings.findChildViewById(rootView, id);
      if (loadBtn == null) {
        break missingId;
      }

      id = R.id.save_btn;
      Button saveBtn = ViewBindings.findChildViewById(rootView, id);
      if (saveBtn == null) {
        break missingId;
      }

      id = R.id.valet_imageCarousel;
      ImageCarousel valetImageCarousel = ViewBindings.findChildViewById(rootView, id);
      if (valetImageCarousel == null) {
        break missingId;
      }

      // All three lookups have passed here; only the LinearLayout cast can still fail.
      return new ActivityTestBinding((LinearLayout) rootView, loadBtn, saveBtn, valetImageCarousel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
