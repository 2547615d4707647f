/*
 * Runs a camera screen that turns each captured frame into a rotated full-size bitmap and a scaled
 * thumbnail, writes both to temp files, and announces the new photo through a broadcast. A capture
 * goes from onClick to surfaceView.capturePhoto to onPictureTaken, whose background task decodes,
 * rotates, scales and saves, then posts to the UI thread to shrink the full image into the preview
 * thumbnail. The orientation field, set by setRotation on create and on each configuration change,
 * drives both the preview and the rotation of saved images. The photo list arrives with the intent
 * and is kept current by the add and remove broadcast callbacks, so a tap on the thumbnail opens
 * the editor with the full set.
 */
package com.valvator.androidmpos.activity.valet;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.hardware.Camera;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.Surface;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.core.graphics.BitmapCompat;

import com.valvator.androidmpos.R;
import com.valvator.androidmpos.activity.base.BaseActivity;
import com.valvator.androidmpos.dialogs.ProgressDialogs;
import com.valvator.androidmpos.imaging.ImageUtil;
import com.valvator.androidmpos.imaging.PhotoSelector;
import com.valvator.androidmpos.imaging.VehiclePhoto;
import com.valvator.androidmpos.imaging.VehiclePhotoBroadcastReceiver;
import com.valvator.androidmpos.imaging.VehiclePhotoBroadcastSender;
import com.valvator.androidmpos.imaging.VehiclePhotoSurfaceView;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * Activity used to capture vehicle photos. All Photos added in this activity will also broadcast their changes using {@link
 * VehiclePhotoBroadcastSender}.
 */
public class PhotoCaptureActivity extends BaseActivity implements Camera.PictureCallback, View.OnClickListener,
    VehiclePhotoBroadcastReceiver.Listener {

  private static final String TAG = "PhotoCaptureActivity";

  /**
   * Default quality used when the intent carries no quality extra; it is passed unchanged to
   * ImageUtil.saveRawImage for both the full-size image and the thumbnail.
   */
  private static final int COMPRESSION_QUALITY = 100;

  /*Default  target width for generating thumbnails*/
  private static final int SCALE_WIDTH  = 480;
  /*Default target height for generating thumbnails*/
  private static final int SCALE_HEIGHT = 640;

  /**
   * Flash mode icon; tapping it cycles the camera's flash mode, and the drawable shown reflects
   * the mode just set.
   */
  private ImageView flashState;

  /**
   * Shows the thumbnail of the latest photo; its tag holds that VehiclePhoto, which is what the
   * editor is opened with.
   */
  private ImageView previousImageView;

  private VehiclePhotoSurfaceView surfaceView;

  /*Custom broadcast receiver that will listen to broadcast about vehicle photo changes*/
  private VehiclePhotoBroadcastReceiver broadcastReceiver;

  /*The 'current' vehicle photo being added. This is set when the captured photo is saved.*/
  private VehiclePhoto currentVehiclePhoto;

  /*All vehicle photos that are relevant for this session. Adds and removes are received through broadcasts*/
  private List<VehiclePhoto> allVehiclePhotos;

  /* ={State Variables}= */
  /*The compression quality for writing to disk*/
  private int compressionQuality;

  /*Creates thumbnails that are scaled to this width and height*/
  private int thumbnailWidth;
  private int thumbnailHeight;

  /**
   * Degrees applied to the preview and to each captured bitmap; setRotation only ever sets 0, 90
   * or 180, and it starts at 0.
   */
  private int orientation = 0;

  /**
   * Visible from the capture tap until the background save task finishes.
   */
  private ProgressBar progressBar;


  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.photo_capture_layout);
    overridePendingTransition(R.anim.slide_in_up, R.anim.slide_out_down);
    getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    Intent intent = getIntent();
    // Each extra falls back to its constant when absent; for example, an intent without the width
    // extra yields a thumbnail width of 480.
    this.compressionQuality = intent.getIntExtra("com.valvator.androidmpos.imaging.COMPRESSION_QAULITY_EXTRA", COMPRESSION_QUALITY);
    this.thumbnailWidth = intent.getIntExtra("com.valvator.androidmpos.imaging.THUMBNAIL_WIDTH_EXTRA", SCALE_WIDTH);
    this.thumbnailHeight = intent.getIntExtra("com.valvator.androidmpos.imaging.THUMBNAIL_HEIGHT_EXTRA", SCALE_HEIGHT);


    this.surfaceView = (VehiclePhotoSurfaceView) findViewById(R.id.pc_camera_surface);
    this.progressBar = (ProgressBar) findViewById(R.id.pc_progress_bar);
    this.previousImageView = (ImageView) findViewById(R.id.pc_prev_preview);
    this.flashState = (ImageView) findViewById(R.id.pc_camera_flash_state);
    this.previousImageView.setOnClickListener(this);
    this.flashState.setOnClickListener(this);
    findViewById(R.id.pc_capture_btn).setOnClickListener(this);
    findViewById(R.id.pc_accept_btn).setOnClickListener(this);
    // Has to run after surfaceView is looked up, because setRotation passes the computed
    // orientation to it.
    setRotation(getResources().getConfiguration());

    this.broadcastReceiver = new VehiclePhotoBroadcastReceiver(this);
    // Registered before the intent list is read, so add broadcasts sent by this activity's own
    // captures come back through onAddVehiclePhoto.
    this.broadcastReceiver.register(this);
    this.allVehiclePhotos = (List<VehiclePhoto>) getIntent().getSerializableExtra("com.valvator.androidmpos.imaging.ALL_VEHICLE_PHOTOS_EXTRA");
    if (allVehiclePhotos != null && !allVehiclePhotos.isEmpty()) {
      // The last list entry is taken as the newest photo; its thumbnail file is decoded into the
      // preview and the photo is stored in the tag for the editor.
      VehiclePhoto vehiclePhoto = allVehiclePhotos.get(allVehiclePhotos.size() - 1);
      Bitmap bitmap = ImageUtil.fetchImageBitmap(new File(vehiclePhoto.getThumbnailUri()), 0);
      this.previousImageView.setImageBitmap(bitmap);
      this.previousImageView.setTag(vehiclePhoto);
    }
    boolean hasFlash = getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA_FLASH);
    Log.d(TAG, "onCreate: hasFlash = " + hasFlash);
    // Without the flash feature the icon starts in the off state; otherwise it keeps the drawable
    // from the layout.
    if (!hasFlash) flashState.setImageResource(R.drawable.ic_image_flash_off);

    // Check the supported flash modes later, once the camera is available
    flashState.postDelayed(new WeakRunnable(surfaceView, flashState), 500);
  }

  @Override
  protected void onDestroy() {
    Log.d(TAG, "onDestroy: start");
    ProgressDialogs.getInstance().dissmiss();
    super.onDestroy();
    // Unregisters the receiver that onCreate registered.
    this.broadcastReceiver.unregister(this);
  }

  @Override
  protected void onResume() {
    super.onResume();
    // If a list came in but every photo has since been removed by broadcasts, the preview's tag
    // and bitmap are cleared so a tap no longer opens the editor; a null list is left alone.
    if (allVehiclePhotos != null && allVehiclePhotos.isEmpty()) {
      previousImageView.setTag(null);
      ImageUtil.tryRecyclePreviousBitmap(previousImageView);
    }

  }

  @Override
  public void onClick(View v) {
    int id = v.getId();
    if (id == R.id.pc_capture_btn) {
      // The spinner is hidden again straight away when capturePhoto returns false; otherwise the
      // save task's onPostExecute hides it.
      this.progressBar.setVisibility(View.VISIBLE);
      if (!surfaceView.capturePhoto(this)) {
        progressBar.setVisibility(View.GONE);
      }
    } else if (id == R.id.pc_accept_btn) {
      finish();
    } else if (id == R.id.pc_prev_preview) {
      VehiclePhoto photo = (VehiclePhoto) this.previousImageView.getTag();
      // The tag is set only once a photo exists, so taps on an empty preview do nothing.
      if (photo != null) {
        PhotoSelector.useCustomPhotoEditor(this, photo, allVehiclePhotos);
      }
    } else if (id == R.id.pc_camera_flash_state) {
      cycleFlashState();
    }
  }

  @Override
  public void onPictureTaken(final byte[] data, Camera camera) {
    Log.d("Image", "onPictureTaken: " + data.length);
    // Decoding, rotating, scaling and both disk writes run on the AsyncTask's worker thread; only
    // view work is posted back with runOnUiThread.
    new AsyncTask<Void, Void, Void>() {
      @Override
      protected Void doInBackground(Void... v) {
        final Bitmap unRotatedImage = BitmapFactory.decodeByteArray(data, 0, data.length);
        // Rotates by the orientation current at this moment, for example 90 degrees in portrait.
        final Bitmap fullsizedImage = ImageUtil.rotateImage(unRotatedImage, orientation, false);
        Log.d("Image", "Captured image " + "Bitmap size=" + BitmapCompat.getAllocationByteCount(fullsizedImage));
        final Bitmap thumbnailImage = ImageUtil.scaleImage(fullsizedImage, thumbnailWidth, thumbnailHeight);
        // Saving comes before the UI runnable is posted, so currentVehiclePhoto already holds this
        // capture when the animation end stores it in the preview tag.
        saveAndBroadcastVehiclePhotos(fullsizedImage, thumbnailImage);

        runOnUiThread(new Runnable() {
          @Override
          public void run() {
            animateCapturedImageToPreview(fullsizedImage, thumbnailImage);
            surfaceView.resetPreview();
          }
        });

        return null;
      }

      @Override
      protected void onPostExecute(Void v) {
        // Runs on the UI thread once doInBackground returns, which is after the animation runnable
        // has been posted but not necessarily after it has run.
        progressBar.setVisibility(View.GONE);
      }
    }.execute();

  }

  /**
   * Advances the flash mode in the cycle on, off, auto, on, and sets the icon to match the new
   * mode; for example, a camera reporting off is switched to auto and shows the auto icon. Nothing
   * happens while the camera is null.
   */
  private void cycleFlashState() {

    Log.d(TAG, "cycleFlashState: cam = " + surfaceView.getCamera());
    Camera cam = surfaceView.getCamera();
    if (cam != null) {
      Camera.Parameters params = cam.getParameters();
      String mode = params.getFlashMode();
      Log.d(TAG, "getFlashState: mode " + mode);

      int stateRes;
      String nextState;
      // A null mode leaves the camera unchanged and only shows the off icon.
      if (mode != null) {
        switch (mode) {
          case Camera.Parameters.FLASH_MODE_ON:
            stateRes = R.drawable.ic_image_flash_off;
            nextState = Camera.Parameters.FLASH_MODE_OFF;
            break;
          case Camera.Parameters.FLASH_MODE_OFF:
            stateRes = R.drawable.ic_image_flash_auto;
            nextState = Camera.Parameters.FLASH_MODE_AUTO;
            break;
          case Camera.Parameters.FLASH_MODE_AUTO:
            stateRes = R.drawable.ic_image_flash_on;
            nextState = Camera.Parameters.FLASH_MODE_ON;
            break;
          // Any other reported mode, such as torch or red-eye, gets no next state, and
          // setFlashState receives null.
          default:
            stateRes = -1;
            nextState = null;
            break;
        }
        surfaceView.setFlashState(nextState);
      } else {
        stateRes = R.drawable.ic_image_flash_off;
      }


      flashState.setImageResource(stateRes);
    }
  }

  /**
   * Writes the full-size image and the thumbnail to two separate temp files at the intent's
   * compression quality, builds a Captured VehiclePhoto from their absolute paths, and broadcasts
   * it as an add. It is called on the background thread, and the broadcast also reaches this
   * activity through onAddVehiclePhoto.
   */
  private void saveAndBroadcastVehiclePhotos(Bitmap fullsizedImage, Bitmap thumbnailImage) {
    Log.d(TAG, "saveAndBroadcastVehiclePhotos: compressionQuality = " + this.compressionQuality);
    final File tempFullsizeImageFile = ImageUtil.getTempFile(true);
    ImageUtil.saveRawImage(fullsizedImage, tempFullsizeImageFile, this.compressionQuality);

    final File tempThumbnailFile = ImageUtil.getTempFile(true);
    ImageUtil.saveRawImage(thumbnailImage, tempThumbnailFile, this.compressionQuality);

    String tempFullsizeImagePath = tempFullsizeImageFile.getAbsolutePath();
    String tempThumbImagePath = tempThumbnailFile.getAbsolutePath();

    currentVehiclePhoto = new VehiclePhoto(tempFullsizeImagePath, tempThumbImagePath, VehiclePhoto.State.Captured, true);
    VehiclePhotoBroadcastSender.sendAddVehiclePhoto(PhotoCaptureActivity.this, currentVehiclePhoto);

  }

  /**
   * Overlays a surface-sized ImageView holding the full image, then scales it to zero over 500 ms
   * around a pivot at the thumbnail's center, so the image appears to fly into the preview.
   */
  private void animateCapturedImageToPreview(Bitmap fullsizeImage, final Bitmap thumbnailImage) {
    final ImageView animateImage = new ImageView(this);
    animateImage.setLayoutParams(new ViewGroup.LayoutParams(surfaceView.getWidth(), surfaceView.getHeight()));
    animateImage.setImageBitmap(fullsizeImage);
    ViewGroup container = (ViewGroup) findViewById(R.id.pc_camera_surface_layout);
    container.addView(animateImage);

    // get positions
    int imageLoc[] = new int[2];
    animateImage.getLocationInWindow(imageLoc);
    int prevLoc[] = new int[2];
    previousImageView.getLocationInWindow(prevLoc);

    // Both centers are in window coordinates, taken from getLocationInWindow plus half of each
    // view's size.
    int prevCenterX = prevLoc[0] + previousImageView.getWidth() / 2;
    int prevCenterY = prevLoc[1] + previousImageView.getHeight() / 2;

    int imageCenterX = imageLoc[0] + animateImage.getWidth() / 2;
    int imageCenterY = imageLoc[1] + animateImage.getHeight() / 2;

    // The pivot is relative to the animated view: the thumbnail center minus the image center plus
    // half the image size, which reduces to the thumbnail center minus the image's top-left
    // corner. For example, an image at (0,0) sized 1080x1440 with a thumbnail center of (100,1300)
    // gives 100-540+540=100 and 1300-720+720=1300.
    ScaleAnimation scale =
        new ScaleAnimation(1f, 0, 1f, 0, Animation.ABSOLUTE, prevCenterX - imageCenterX + animateImage.getWidth() / 2, Animation.ABSOLUTE,
            prevCenterY - imageCenterY + animateImage.getHeight() / 2);
    scale.setDuration(500);
    // Keeps the shrunken state on screen until the view is removed in onAnimationEnd.
    scale.setFillAfter(true);
    scale.setAnimationListener(new Animation.AnimationListener() {
      @Override
      public void onAnimationStart(Animation animation) {

      }

      @Override
      public void onAnimationEnd(Animation animation) {
        // The old thumbnail bitmap is recycled before the new thumbnail and its photo go into the
        // preview; the full-size bitmap is recycled once the overlay showing it is removed.
        ImageUtil.tryRecyclePreviousBitmap(previousImageView);
        previousImageView.setImageBitmap(thumbnailImage);
        previousImageView.setTag(currentVehiclePhoto);
        fullsizeImage.recycle();
        container.removeView(animateImage);
      }

      @Override
      public void onAnimationRepeat(Animation animation) {

      }
    });
    animateImage.startAnimation(scale);
  }

  @Override
  public void onConfigurationChanged(Configuration newConfig) {
    super.onConfigurationChanged(newConfig);
    // Recomputes the orientation so that later captures and the preview follow the new screen
    // position.
    setRotation(newConfig);
  }

  // Consume volume key presses
  @Override
  public boolean dispatchKeyEvent(KeyEvent event) {
    // Only key-down events are consumed; volume key-up events and all other keys still go to the
    // superclass.
    if (event.getAction() == KeyEvent.ACTION_DOWN) {
      switch (event.getKeyCode()) {
        case KeyEvent.KEYCODE_VOLUME_UP:
        case KeyEvent.KEYCODE_VOLUME_DOWN:
          return true;
      }
    }
    return super.dispatchKeyEvent(event);
  }

  //-------------- VehiclePhotoBroadcastReceiver Methods --------------//

  @Override
  public void onAddVehiclePhoto(VehiclePhoto addedVehiclePhoto) {
    // The list is created here because the intent may have carried none.
    if (this.allVehiclePhotos == null) {
      this.allVehiclePhotos = new ArrayList<>();
    }
    // Appends each broadcast photo with no duplicate check.
    this.allVehiclePhotos.add(addedVehiclePhoto);

  }

  @Override
  public void onRemoveVehiclePhoto(VehiclePhoto removedVehiclePhoto) {
    // Removes the first entry equal to the broadcast photo.
    allVehiclePhotos.remove(removedVehiclePhoto);
  }

  private int getRotation() {
    final WindowManager windowService = (WindowManager) getSystemService(WINDOW_SERVICE);
    // Returns one of the Surface.ROTATION_* constants for the default display.
    return windowService.getDefaultDisplay().getRotation();
  }

  /**
   * Maps the configuration to camera degrees: portrait gives 90, landscape with ROTATION_90 gives
   * 0, and landscape with ROTATION_270 gives 180. Any other case keeps the previous value, which
   * is still passed to the surface view.
   */
  private void setRotation(Configuration newConfig) {
    if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
      final int rotation = getRotation();
      if (rotation == Surface.ROTATION_90) {
        this.orientation = 0;
      } else if (rotation == Surface.ROTATION_270) {
        this.orientation = 180;
      }
    } else if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
      this.orientation = 90;
    }
    this.surfaceView.setDisplayOrientation(orientation);
  }


  // ------------- Override Methods ------------ //

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    switch (item.getItemId()) {
      case android.R.id.home:
        // The action bar's up arrow simply closes the screen.
        finish();
        return true;
    }
    return super.onOptionsItemSelected(item);
  }

  // Static runnable holding only weak references to the views
  static class WeakRunnable implements Runnable {
    /**
     * Weak references let the activity's views be collected if the activity goes away before the
     * delayed post runs.
     */
    WeakReference<VehiclePhotoSurfaceView> weakReference;
    WeakReference<ImageView> imageViewWeakReference;

    WeakRunnable(VehiclePhotoSurfaceView surfaceView, ImageView flashIcon) {
      weakReference = new WeakReference<>(surfaceView);
      imageViewWeakReference = new WeakReference<>(flashIcon);
    }

    @Override
    public void run() {
      // Any failure, such as a cleared reference, a null camera or an error reading parameters, is
      // caught and logged, and the icon is left as it was.
      try {
        Log.d(TAG, "WeakRunnable: cam = " + weakReference.get().getCamera());
        // A null list of supported flash modes switches the icon to off.
        if (weakReference.get().getCamera().getParameters().getSupportedFlashModes() == null) {
          imageViewWeakReference.get().setImageResource(R.drawable.ic_image_flash_off);
        }
      } catch (Exception e) {
        Log.e(TAG, "run: e = ", e);
      }
    }
  }
}
