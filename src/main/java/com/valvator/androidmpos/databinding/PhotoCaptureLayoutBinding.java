/*
 * Binds R.layout.photo_capture_layout, a RelativeLayout root with ImageView controls, a
 * VehiclePhotoSurfaceView and a ProgressBar. bind checks each child id in field order and builds
 * the holder only when all six lookups succeed. Otherwise it throws a NullPointerException
 * carrying the missing id's resource name. pcCameraSurfaceLayout is not looked up but is the root
 * itself, so it and getRoot refer to one view.
 */
package com.valvator.androidmpos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valvator.androidmpos.R;
import com.valvator.androidmpos.imaging.VehiclePhotoSurfaceView;

public final class PhotoCaptureLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView pcAcceptBtn;

  @NonNull
  public final ImageView pcCameraFlashState;

  @NonNull
  public final VehiclePhotoSurfaceView pcCameraSurface;

  /**
   * Same object as rootView: bind assigns the root here rather than searching for a child.
   */
  @NonNull
  public final RelativeLayout pcCameraSurfaceLayout;

  @NonNull
  public final ImageView pcCaptureBtn;

  @NonNull
  public final ImageView pcPrevPreview;

  @NonNull
  public final ProgressBar pcProgressBar;

  private PhotoCaptureLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView pcAcceptBtn, @NonNull ImageView pcCameraFlashState,
      @NonNull VehiclePhotoSurfaceView pcCameraSurface,
      @NonNull RelativeLayout pcCameraSurfaceLayout, @NonNull ImageView pcCaptureBtn,
      @NonNull ImageView pcPrevPreview, @NonNull ProgressBar pcProgressBar) {
    this.rootView = rootView;
    this.pcAcceptBtn = pcAcceptBtn;
    this.pcCameraFlashState = pcCameraFlashState;
    this.pcCameraSurface = pcCameraSurface;
    this.pcCameraSurfaceLayout = pcCameraSurfaceLayout;
    this.pcCaptureBtn = pcCaptureBtn;
    this.pcPrevPreview = pcPrevPreview;
    this.pcProgressBar = pcProgressBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PhotoCaptureLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent only supplies layout params during inflation. When attachToParent is true the root is
   * attached afterwards by addView, which requires parent to be non-null.
   */
  @NonNull
  public static PhotoCaptureLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.photo_capture_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PhotoCaptureLayoutBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported in the exception below.
    int id;
    // The checks run accept, flash state, surface, capture, preview, progress bar; the first
    // absent view is the one reported.
    missingId: {
      id = R.id.pc_accept_btn;
      ImageView pcAcceptBtn = ViewBindings.findChildViewById(rootView, id);
      if (pcAcceptBtn == null) {
        break missingId;
      }

      id = R.id.pc_camera_flash_state;
      ImageView pcCameraFlashState = ViewBindings.findChildViewById(rootView, id);
      if (pcCameraFlashState == null) {
        break missingId;
      }

      id = R.id.pc_camera_surface;
      VehiclePhotoSurfaceView pcCameraSurface = ViewBindings.findChildViewById(rootView, id);
      if (pcCameraSurface == null) {
        break missingId;
      }

      // The cast sits between lookups. With a non-RelativeLayout root, a missing view among the
      // first three is still reported as a NullPointerException, but if those three are present
      // this cast throws ClassCastException before any later lookup runs.
      RelativeLayout pcCameraSurfaceLayout = (RelativeLayout) rootView;

      id = R.id.pc_capture_btn;
      ImageView pcCaptureBtn = ViewBindings.findChildViewById(rootView, id);
      if (pcCaptureBtn == null) {
        break missingId;
      }

      id = R.id.pc_prev_preview;
      ImageView pcPrevPreview = ViewBindings.findChildViewById(rootView, id);
      if (pcPrevPreview == null) {
        break missingId;
      }

      id = R.id.pc_progress_bar;
      ProgressBar pcProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (pcProgressBar == null) {
        break missingId;
      }

      // Only reached with all six children non-null.
      return new PhotoCaptureLayoutBinding((RelativeLayout) rootView, pcAcceptBtn,
          pcCameraFlashState, pcCameraSurface, pcCameraSurfaceLayout, pcCaptureBtn, pcPrevPreview,
          pcProgressBar);
    }
    // For example, this gives package:id/pc_capture_btn when the capture button was the first
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
