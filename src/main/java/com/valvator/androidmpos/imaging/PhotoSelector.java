/*
 * Drives taking and editing vehicle photos, either through the device's camera and editor apps or
 * through the app's own capture and edit activities. The constructor resolves a Context from the
 * PhotoSelectable, activity first and then the fragment's activity. Launches go through that same
 * host, which must forward its results to onActivityResult; finished photos are then delivered
 * through setImageBitmap. imageBmpUri is shared state: native capture and native edit results set
 * it, and useNativePhotoEditor reads it, so a native capture or setImageBmpUri must come before a
 * native edit. The static variants launch without expecting a result.
 */
package com.valvator.androidmpos.imaging;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.util.Log;
import android.util.Size;
import android.widget.Toast;

import com.valvator.androidmpos.activity.valet.PhotoCaptureActivity;
import com.valvator.androidmpos.activity.valet.PhotoEditActivity;
import com.valvator.androidmpos.util.Constants;
import com.valvator.androidmpos.util.LogUtil;
import com.valvator.androidmpos.util.Utils;

import java.io.File;
import java.io.Serializable;
import java.util.List;

public class PhotoSelector {
	/**
	 * Each launch path has its own request code so onActivityResult can tell the results apart.
	 */
	private static final int NATIVE_PHOTO_CAPTURED = 100;
	private static final int NATIVE_PHOTO_EDITED = 200;
	private static final int CUSTOM_PHOTO_CAPTURED = 300;
	private static final int CUSTOM_PHOTO_EDITED = 400;


	public static final String SELECTED_VEHICLE_PHOTO_EXTRA = "com.valvator.androidmpos.imaging.SELECTED_VEHICLE_PHOTO_EXTRA";
	public static final String ALL_VEHICLE_PHOTOS_EXTRA = "com.valvator.androidmpos.imaging.ALL_VEHICLE_PHOTOS_EXTRA";
	public static final String COMPRESSION_QAULITY_EXTRA = "com.valvator.androidmpos.imaging.COMPRESSION_QAULITY_EXTRA";
	public static final String THUMBNAIL_WIDTH_EXTRA = "com.valvator.androidmpos.imaging.THUMBNAIL_WIDTH_EXTRA";
	public static final String THUMBNAIL_HEIGHT_EXTRA = "com.valvator.androidmpos.imaging.THUMBNAIL_HEIGHT_EXTRA";

	private static final String FULLSIZE_IMAGE_URI_EXTRA =  "com.valvator.androidmpos.imaging.FULLSIZE_IMAGE_URI_EXTRA";
	private static final String THUMBNAIL_IMAGE_URI_EXTRA =  "com.valvator.androidmpos.imaging.THUMBNAIL_IMAGE_URI_EXTRA";

	private final PhotoSelectable photoSelectable; 

	private Uri imageBmpUri;
	private ImageUtil imageUtil;
	private Context context;
	
	private boolean cropping;
	
	/**
	 * Throws when the PhotoSelectable gives neither an activity nor a fragment with an attached
	 * activity, because ImageUtil and every launch need a Context.
	 */
	public PhotoSelector(PhotoSelectable photoSelectable) {
		this.photoSelectable = photoSelectable;
		setContext();
		
		if (context == null)
			throw new IllegalStateException("Unable to instantiate PhotoSelector; PhotoSelectable must containe either a FragmentActivity of a Fragment");
		
		imageUtil = new ImageUtil(context);
	}
	
	public void useCustomeCamera() {
		Intent intent = new Intent(context, PhotoCaptureActivity.class);
		startActivityForResult(intent, CUSTOM_PHOTO_CAPTURED);
	}

	public void useCustomPhotoEditor(VehiclePhoto selectedVehicePhoto, List<VehiclePhoto> allVehiclePhotos) {
		Intent intent = new Intent(context, PhotoEditActivity.class);
		intent.putExtra(SELECTED_VEHICLE_PHOTO_EXTRA, selectedVehicePhoto);
		intent.putExtra(ALL_VEHICLE_PHOTOS_EXTRA, (Serializable) allVehiclePhotos);
		startActivityForResult(intent, CUSTOM_PHOTO_EDITED);
	} 
	
	/**
	 * These static variants use startActivity, so no result comes back to a PhotoSelector; the
	 * capture activity receives the compression quality and thumbnail size as extras.
	 */
	public static void useCustomCamera(Activity activity, List<VehiclePhoto> allVehiclePhotos, int compresssionQaulity, int thumbnailWidth, int thumbnailHeight) {
		Intent intent = new Intent(activity, PhotoCaptureActivity.class);
		intent.putExtra(ALL_VEHICLE_PHOTOS_EXTRA, (Serializable) allVehiclePhotos);
		intent.putExtra(COMPRESSION_QAULITY_EXTRA, compresssionQaulity);
		intent.putExtra(THUMBNAIL_WIDTH_EXTRA, thumbnailWidth);
		intent.putExtra(THUMBNAIL_HEIGHT_EXTRA, thumbnailHeight);
		
		activity.startActivity(intent);
	} 
	
	public static void useCustomPhotoEditor(Activity activity, VehiclePhoto selectedVehicePhoto, List<VehiclePhoto> allVehiclePhotos) {
		Intent intent = new Intent(activity, PhotoEditActivity.class);
		intent.putExtra(SELECTED_VEHICLE_PHOTO_EXTRA, selectedVehicePhoto);
		intent.putExtra(ALL_VEHICLE_PHOTOS_EXTRA, (Serializable) allVehiclePhotos);
		activity.startActivity(intent);
	} 

	public void useNativeCamera() {
		try {			
			// Without EXTRA_OUTPUT the camera app returns only a small bitmap in the "data" extra,
			// which onActivityResult saves. If no app handles the intent, the exception is caught
			// and a toast is shown.
			Intent imageCaptureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
			startActivityForResult(imageCaptureIntent, NATIVE_PHOTO_CAPTURED);
		} catch(Exception e) {
			Utils.addExceptionToLocalTable(e.getMessage(), "101 - Camera errors", Log.getStackTraceString(e), true);
			LogUtil.LOGE(Constants.TAG, "no camera detected!", e);
			Toast.makeText(context, "no camera detected!", Toast.LENGTH_SHORT).show(); 
		}
	}
	
	public void useNativePhotoEditor() {
		try {			
			Intent cropIntent = new Intent();
			cropIntent.setAction(Intent.ACTION_EDIT);
			 // The same URI is both input and output, so the editor writes over the photo in
			 // place.
			 cropIntent.setDataAndType(imageBmpUri, "image/*");
	         trySetIntentAspectRatioAndOutputSize(cropIntent);
	         cropIntent.putExtra(MediaStore.EXTRA_OUTPUT, imageBmpUri);
	         cropIntent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
	         cropIntent.putExtra("return-data", false);
	         startActivityForResult(cropIntent, NATIVE_PHOTO_EDITED);
		} catch(Exception e) {
			Utils.addExceptionToLocalTable(e.getMessage(), "101 - Camera errors", Log.getStackTraceString(e), true);
			LogUtil.LOGE(Constants.TAG, "no default photo editor detected!", e);
			Toast.makeText(context, "no default photo editor detected!", Toast.LENGTH_SHORT).show(); 
		}

	}
	
	public void onActivityResult(int requestCode, int result, Intent data) {
		// Cancelled or failed results are ignored.
		if (result == Activity.RESULT_OK) {
			if (requestCode == CUSTOM_PHOTO_CAPTURED) {
				String fullSizeUri = data.getStringExtra(FULLSIZE_IMAGE_URI_EXTRA);
				String thumbnailUri = data.getStringExtra(THUMBNAIL_IMAGE_URI_EXTRA);
				try {
					// The thumbnail is decoded without rounding and passed along with both paths;
					// a missing or undecodable thumbnail leaves the screen unchanged.
					Bitmap thumbnailBmp = ImageUtil.fetchImageBitmap(new File(thumbnailUri), 0);
					if (thumbnailBmp != null) {
						photoSelectable.setImageBitmap(thumbnailBmp, fullSizeUri, thumbnailUri);
					}

				} catch (Exception e) {
					Utils.addExceptionToLocalTable(e.getMessage(), "106 - Error in file operation", Log.getStackTraceString(e), true);
					LogUtil.LOGE(Constants.TAG, Constants.TAG, e);
				}
			}
			
			if (requestCode == NATIVE_PHOTO_CAPTURED) {
				Bitmap selectedBitmap = (Bitmap) data.getExtras().get("data");
				File f = ImageUtil.getTempFile(true);
				// The bitmap is saved at full JPEG quality to a temp file, and that one path is
				// passed as both the full-size and the thumbnail path.
				ImageUtil.saveRawImage(selectedBitmap, f, 100);
				imageBmpUri = Uri.fromFile(f);

				photoSelectable.setImageBitmap(selectedBitmap, f.getPath(), f.getPath());
			} else if (requestCode == NATIVE_PHOTO_EDITED){
				// The editor's returned URI replaces imageBmpUri, so a later edit starts from this
				// result.
				imageBmpUri = data.getData();
				ContentResolver cr = context.getContentResolver();
				
				try {
					Bitmap bitmap = MediaStore.Images.Media.getBitmap(cr, imageBmpUri);

					if (bitmap != null) 
						photoSelectable.setImageBitmap(bitmap, imageBmpUri.getPath(), imageBmpUri.getPath());

				} catch (Exception e) {
					Utils.addExceptionToLocalTable(e.getMessage(), "106 - Error in file operation", Log.getStackTraceString(e), true);
					LogUtil.LOGE(Constants.TAG, Constants.TAG, e);
				}
			}
		}
	}

	public void setImageBmpUri(Uri imageBmpUri) {
		this.imageBmpUri = imageBmpUri;
	}

	public Uri getImageBmpUri() {
		return imageBmpUri;
	}

	private void setContext() {
		if (photoSelectable.getFragmentActivity() != null)
			context = photoSelectable.getFragmentActivity();
		else if (photoSelectable.getFragment() != null)
			context  = photoSelectable.getFragment().getActivity();
	}

	private void startActivityForResult(Intent intent, int requestCode) {
		// The activity is preferred over the fragment, as in setContext; the result arrives at
		// whichever of them started the launch.
		if (photoSelectable.getFragmentActivity() != null) 
			photoSelectable.getFragmentActivity().startActivityForResult(intent, requestCode);			
		else if (photoSelectable.getFragment() != null) 
			photoSelectable.getFragment().startActivityForResult(intent, requestCode);
		else 
			throw new IllegalStateException("Unable to instantiate PhotoSelector; PhotoSelectable must container either a FragmentActivity of a Fragment");

	}
	
	private boolean trySetIntentAspectRatioAndOutputSize(Intent intent) 
	{
		boolean aspectRatioAndOutputSizeSet = false;
		// Crop extras are added only when both sizes are given; they are conventions that some
		// editor apps read and others ignore. Returns whether they were added.
		if (photoSelectable.getAspectRatio() != null && photoSelectable.getOutputSize() != null) {
			Size aspectRatio = photoSelectable.getAspectRatio();
			Size outputSize = photoSelectable.getOutputSize();
			intent.putExtra("crop", "true");
			intent.putExtra("aspectX", aspectRatio.getWidth());
			intent.putExtra("aspectY", aspectRatio.getHeight());
			intent.putExtra("outputX", outputSize.getWidth());
			intent.putExtra("outputY", outputSize.getHeight());
			intent.putExtra("scale", true);
			aspectRatioAndOutputSizeSet = true;
		}

		return aspectRatioAndOutputSizeSet;

	}
}
