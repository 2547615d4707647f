/*
 * Loads, transforms, saves and encodes bitmaps for the photo screens. An instance holds a Context
 * and the screen's display metrics, read once in the constructor, which the URI decoder uses as
 * its default target size so large photos are subsampled near screen resolution. The static
 * helpers work on bitmaps and files directly: temp files go to the public Downloads folder, saved
 * files are JPEG, and Base64 text is decoded back through BitmapFactory. Several helpers recycle
 * the bitmap they are given, so callers must not use that source afterwards.
 */
package com.valvator.androidmpos.imaging;

import android.content.ContentResolver;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Environment;
import android.util.Base64;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.core.graphics.BitmapCompat;

import com.valvator.androidmpos.util.Constants;
import com.valvator.androidmpos.util.LogUtil;
import com.valvator.androidmpos.util.Utils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.nio.ByteBuffer;

public class ImageUtil {

	private static final String TAG = "ImageUtil";

	private final static String TEMP_IMAGE_FILE = "croppedImg.jpg";

	private final Context ctx; 

	private final DisplayMetrics metrics;

	public ImageUtil(Context ctx) {
		this.ctx = ctx;
		this.metrics = new DisplayMetrics();
		File originalDir = new File(ctx.getCacheDir(), "original_images");
		if(!originalDir.exists())
			originalDir.mkdir();

		File thumbnailDir = new File(ctx.getCacheDir(),  "thumbnail_images");
		if(!thumbnailDir.exists())
			thumbnailDir.mkdir();
		
		// Metrics are read once here, so later changes to the display do not change the default
		// decode size.
		WindowManager wm = (WindowManager) ctx.getSystemService(Context.WINDOW_SERVICE);
		wm.getDefaultDisplay().getMetrics(metrics);
	}

	/**
	 * The file is named after the current time in milliseconds; with autoCreate any file of that
	 * name is replaced by an empty one. Returns null when external storage isn't mounted. On an
	 * IOException the error is logged and the File is still returned, possibly without having been
	 * created.
	 */
	public static File getTempFile(boolean autoCreate){
		if (isSDCARDMounted()){
			File f = new File(android.os.Environment.getExternalStoragePublicDirectory(android.os.Environment.DIRECTORY_DOWNLOADS), System.currentTimeMillis()+".jpg");
			try {
				if(autoCreate){
					if(f.exists())
						f.delete();
					f.createNewFile();
				}
			} catch (IOException e) {
				Utils.addExceptionToLocalTable(e.getMessage(), "106 - Error in file operation", Log.getStackTraceString(e), true);
				LogUtil.LOGE(TAG, "Failed to create temp image file");
			}

			return  f;
		} else 
			return null;
	}

	public Bitmap decodeImageFromUri2(Uri uri, boolean bmp64, boolean isContentUri) throws Exception {
		int targetWidth = metrics.widthPixels;
		int targetHeight = metrics.heightPixels;
		return decodeImageFromUri2(uri, bmp64, isContentUri, targetWidth, targetHeight);
	}

	/**
	 * When bmp64 is true the image is read twice: the first pass only measures its size, and the
	 * second decodes with the computed sample size. The stream is reopened because the first
	 * decode consumed it. When false, the image is decoded at full size in one pass.
	 */
	private Bitmap decodeImageFromUri2(Uri uri, boolean bmp64, boolean isContentUri, int targetWidth, int targetHeight) throws Exception {
		if (bmp64) {
			InputStream is = null;
			Bitmap bitmap = null;
			BitmapFactory.Options options = new BitmapFactory.Options();
			options.inJustDecodeBounds = true;
			is = getInputStreamFromUri(uri, isContentUri);
			BitmapFactory.decodeStream(is, null, options);
			is.close();
			options.inSampleSize = calculateInSampleSize(options, targetWidth, targetHeight);
			options.inJustDecodeBounds = false;
			is = null;
			is = getInputStreamFromUri(uri, isContentUri);
			bitmap = BitmapFactory.decodeStream(is, null, options);
			is.close();
			return bitmap;
		} else {
			InputStream in = getInputStreamFromUri(uri, isContentUri);
			Bitmap outputImg = BitmapFactory.decodeStream(in);
			if (in != null)
				in.close();
			return outputImg;
		} 
	}
	

    public static Bitmap scaleImage(Bitmap source, int targetWidth, int targetHeight) {
		// Only the target height and the source's width-to-height ratio set the size: a 400x300
		// source with targetHeight 150 gives a ratio of 1.333 and a width of 200.
		float resizeFactor = (float) source.getWidth() / (float) source.getHeight();
        float scaledWidth = targetHeight * (resizeFactor);
        return Bitmap.createScaledBitmap(source, (int) scaledWidth, targetHeight, false);
    }
    
    public static Bitmap rotateImage(Bitmap source, float angle, boolean recycleOld) {
        int width = source.getWidth();
        int height = source.getHeight();
        Matrix matrix = new Matrix();
        matrix.postRotate(angle);
        // The bitmap is filtered while rotating; for angles that aren't multiples of 90 the result
        // grows to hold the rotated corners.
        Bitmap rotated = Bitmap.createBitmap(source, 0, 0, width, height, matrix, true);
        if(recycleOld)
        	source.recycle();
        return rotated;
    }
    
    public static boolean saveRawImage(Bitmap bmp, File imgFile, int compressQuality){
    	FileOutputStream fOutputStream = null;
    	boolean isSaved;
        try {
          fOutputStream = new FileOutputStream(imgFile);
          // compress reports whether the JPEG was written, and any exception while opening or
          // writing yields false. The finally block flushes and closes the stream even when
          // compress failed.
          isSaved = bmp.compress(Bitmap.CompressFormat.JPEG, compressQuality, fOutputStream);

        } catch (Exception e) {
			Utils.addExceptionToLocalTable(e.getMessage(), "106 - Error in file operation", Log.getStackTraceString(e), true);
			Log.w("vehicleImages error", e.getMessage());
			LogUtil.LOGE(Constants.TAG, Constants.TAG, e);
		  isSaved = false;
        } finally {
        	if (fOutputStream != null) {
        		try {
	        		fOutputStream.flush();
	        		fOutputStream.close();
        		} catch(IOException e) {
					Utils.addExceptionToLocalTable(e.getMessage(), "106 - Error in file operation", Log.getStackTraceString(e), true);
					LogUtil.LOGE(Constants.TAG, Constants.TAG, e);
					Log.w("vehicleImages error", e.getMessage());
        		}
        	}
        }
		
        return isSaved;
        
    }
    
    public BitmapDrawable fetchImage(File imageFile, int roundedCorners) {
    	return fetchImage(imageFile, roundedCorners, -1);
    }
    
    private BitmapDrawable fetchImage(File imageFile, int roundedCorners, int scaledHeight) {
    	
    	Bitmap bmp = fetchImageBitmap(imageFile, roundedCorners);
		if (bmp != null) {
			// -1 means keep the decoded size; the public overload always passes -1.
			if (scaledHeight != -1)
				bmp = scaleImage(bmp, 0, scaledHeight);
					
			return new BitmapDrawable(ctx.getResources(), bmp);
		}
		
		return null;
    }
    
    public static Bitmap fetchImageBitmap(File imageFile, int roundedCornersDips) {
    	Bitmap bmpOld;
    	if (imageFile.exists()) {
    		// decodeFile gives null for unreadable or non-image files, and that null is returned
    		// as is.
    		bmpOld = BitmapFactory.decodeFile(imageFile.getAbsolutePath());
    		if (bmpOld != null) 
					if (roundedCornersDips > 0) {
						Bitmap outputImg = getRoundedCornerBitmap(bmpOld, roundedCornersDips);
						bmpOld.recycle();
						return outputImg;
					}
					return bmpOld;
    	}
    	
    	return null;
    }
    
    public static Bitmap fetchImageBitmap(byte[] bitmapBytes) {
    	if (bitmapBytes != null) {
    		return BitmapFactory.decodeByteArray(bitmapBytes, 0, bitmapBytes.length);
    	}
    	
    	return null;
    }
    
    private static Bitmap getRoundedCornerBitmap(Bitmap src, int roundPx) {
		if(src != null) {
			Bitmap output = Bitmap.createBitmap(src.getWidth(), src
					.getHeight(), Bitmap.Config.ARGB_4444);
			Canvas canvas = new Canvas(output);

			final int color = 0xff424242;
			final Paint paint = new Paint();
			final Rect rect = new Rect(0, 0, src.getWidth(), src.getHeight());
			final RectF rectF = new RectF(rect);

			paint.setAntiAlias(true);
			// The canvas is cleared to transparent and an opaque rounded rectangle is drawn as a
			// mask. With SRC_IN the source is then drawn only where the mask has pixels, which
			// leaves the corners transparent.
			canvas.drawARGB(0, 0, 0, 0);
			paint.setColor(color);
			canvas.drawRoundRect(rectF, roundPx, roundPx, paint);

			paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
			canvas.drawBitmap(src, rect, rect, paint);

			return output;
		}
		return null;
	}

	private InputStream getInputStreamFromUri(Uri uri, boolean isContentUri)

			throws Exception {
		InputStream is;
		// Content URIs go through the ContentResolver; any other URI is opened as a java.net.URL,
		// so it needs a scheme URL understands, such as file or http.
		if (isContentUri) {
			ContentResolver resolver = ctx.getContentResolver();
			is = resolver.openInputStream(uri);
		} else {
			URL url = new URL(uri.toString());
			is = url.openStream();
		}

		return is;
	}

    private static int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
        final int height = options.outHeight;
        final int width = options.outWidth;
        int inSampleSize = 1;

        // The result stays 1 unless the image exceeds the target in some dimension. Otherwise the
        // shorter side is divided by its target: a 4000x3000 image against 1080x1920 gives
        // round(3000/1920) = 2, which halves each side. A ratio below 0.5 rounds to 0, which
        // BitmapFactory treats as 1.
        if (height > reqHeight || width > reqWidth) {

            if (width > height) {
                inSampleSize = Math.round((float)height / (float)reqHeight);
            } else {
                inSampleSize = Math.round((float)width / (float)reqWidth);
            }
        }
        return inSampleSize;
    }

    public static Uri getTempUri() {
		// getTempFile is asked to create the file, so when storage is mounted the URI names an
		// existing empty file.
		return Uri.fromFile(getTempFile(true));
	}

	private static boolean isSDCARDMounted() {
        String status = Environment.getExternalStorageState();
		Log.d(TAG, "SD card state = " + status);       
		return Environment.MEDIA_MOUNTED.equals(status);
	} 
	
	public static void tryRecyclePreviousBitmap(ImageView imgv) {
		Drawable drawable = imgv.getDrawable();
		if(drawable != null) {
			// The drawable must be a BitmapDrawable or the cast throws. The view is cleared before
			// recycling so it never draws a recycled bitmap.
			BitmapDrawable previousBitmapDrawable = (BitmapDrawable) drawable;
			Bitmap previousBitmap = previousBitmapDrawable.getBitmap();
			if (previousBitmap != null) {
				imgv.setImageBitmap(null);
				previousBitmap.recycle();
			}
		}
	}

	public static String encodePixels(Bitmap b) {
		// The buffer is sized to the bitmap's allocation and filled with raw pixel bytes. The
		// result carries no width, height or pixel config, unlike encode, which writes a PNG.
		int bmpBytes = BitmapCompat.getAllocationByteCount(b);
		ByteBuffer buffer =  ByteBuffer.allocate(bmpBytes);
		b.copyPixelsToBuffer(buffer);
		String encoded = encodeRawBitmap(buffer.array());
		buffer.clear();
		return encoded;
	}

	public static Bitmap decodePixels(String bmpInBase64) {
		// Stub; always returns null.
		return null;
	}

	public static String encode(Bitmap b) {
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		// PNG is lossless, so the quality value of 100 has no effect.
		b.compress(Bitmap.CompressFormat.PNG, 100, baos);
		return encodeRawBitmap(baos.toByteArray());
	}

	public static String encodeRawBitmap(byte[] bmpBytes) {
		return Base64.encodeToString(bmpBytes, Base64.DEFAULT);
	}

	public static Bitmap decode(String bmpInBase64) {
		// Malformed Base64 throws IllegalArgumentException, and bytes BitmapFactory can't read
		// give null.
		return fetchImageBitmap(Base64.decode(bmpInBase64, Base64.DEFAULT));
	}
}
