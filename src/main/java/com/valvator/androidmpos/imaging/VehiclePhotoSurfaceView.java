/*
 * Shows a live camera preview through the android.hardware.Camera API and takes pictures for the
 * caller. The SurfaceHolder callbacks drive the camera's lifetime. surfaceCreated opens the
 * camera. surfaceChanged stops any preview, attaches the surface, restarts the preview and applies
 * focus, orientation, picture size, flash and preview size. surfaceDestroyed stops the camera and
 * releases it. The fields camera, previewing, previewSize and previousPreviewSize carry state
 * between callbacks, and the public methods check for a null camera, which happens when opening
 * failed or the surface is gone.
 */
package com.valvator.androidmpos.imaging;

import android.content.Context;
import android.content.res.TypedArray;
import android.hardware.Camera;
import android.hardware.Camera.Size;
import android.util.AttributeSet;
import android.util.Log;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.valvator.androidmpos.R;
import com.valvator.androidmpos.util.LogUtil;
import com.valvator.androidmpos.util.Utils;

import java.io.IOException;
import java.util.List;

public class VehiclePhotoSurfaceView extends SurfaceView implements SurfaceHolder.Callback,
                                                                    Camera.ShutterCallback,
                                                                    Camera.ErrorCallback,
                                                                    Camera.AutoFocusCallback
{
    private static final String TAG = VehiclePhotoSurfaceView.class.getSimpleName();

    /**
     * Picture size used when the layout gives attributes but leaves out cameraWidth or
     * cameraHeight.
     */
    private static final int DEFAULT_CAMERA_WIDTH = 640;
    private static final int DEFAULT_CAMERA_HEIGHT = 480;

    private int cameraWidth;
    private int cameraHeight;

    private Camera camera;
    private Size previewSize;
    private List<Size> supportedPreviewSizes;
    private SurfaceHolder surfaceHolder;
    private boolean previewing;
    private int orientation;
    private Size previousPreviewSize;

    public VehiclePhotoSurfaceView(Context context)
    {
        super(context);
        init(context, null);
    }

    public VehiclePhotoSurfaceView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        init(context, attrs);
    }

    public VehiclePhotoSurfaceView(Context context, AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private VehiclePhotoSurfaceView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes)
    {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context, attrs);
    }

    /**
     * Returns the first size, in list order, that is strictly smaller than the planned size in
     * both dimensions, which is not necessarily the largest such size. For example, with a plan of
     * 640x480 and a list of 1920x1080, 800x600, 320x240, 352x288, it returns 320x240. It returns
     * null when no size qualifies.
     */
    private static Size getNextBestSize(List<Size> supportedPictureSizes, Size planedPictureSize)
    {
        for (Size supportedSize : supportedPictureSizes)
        {
            if (supportedSize.height < planedPictureSize.height && supportedSize.width < planedPictureSize.width)
            {
                return supportedSize;
            }
        }
        return null;
    }

    private void init(Context context, AttributeSet attrs)
    {
        surfaceHolder = getHolder();
        surfaceHolder.addCallback(this);

        // deprecated setting
        surfaceHolder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);

        // With no attributes at all, both fields stay 0, so setOptimalCameraSize finds neither a
        // match nor anything smaller than 0x0 and keeps the camera's default picture size.
        if(attrs != null)
        {
            // Only allow custom sizes when the dimensions attributes are explicitly set.
            TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.VehiclePhotoSurfaceView);
            cameraWidth = typedArray.getInteger(R.styleable.VehiclePhotoSurfaceView_cameraWidth, DEFAULT_CAMERA_WIDTH);
            cameraHeight = typedArray.getInteger(R.styleable.VehiclePhotoSurfaceView_cameraHeight, DEFAULT_CAMERA_HEIGHT);
            // TypedArray instances are pooled, so this one is recycled as soon as the two values
            // have been read.
            typedArray.recycle();
        }
    }

    public Camera getCamera()
    {
        return camera;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
    {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // resolveSize takes the spec size under EXACTLY and otherwise the suggested minimum
        // (capped by the spec under AT_MOST), so a fixed or match_parent size gives the view its
        // full area.
        final int width = resolveSize(getSuggestedMinimumWidth(), widthMeasureSpec);
        final int height = resolveSize(getSuggestedMinimumHeight(), heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom)
    {
    }


    /**
     * Passed as the shutter callback to takePicture in capturePhoto; nothing runs at that moment.
     */
    public void onShutter()
    {

    }

    @Override
    public void onAutoFocus(boolean success, Camera camera)
    {
        if (!success)
        {
            Log.w(TAG, "Unable to set Auto Focus!");
        }
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder)
    {
        // surfaceChanged always follows surfaceCreated, and it is there that the newly opened
        // camera starts its preview.
        initCamera();
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height)
    {
        Log.d(TAG, String.format("surfaceChanged: width=%s, height=%s", width, height));
        // stop preview before making changes
        if (previewing && camera != null)
        {
            camera.stopPreview();
            previewing = false;
        }

        if(camera != null)
        {
            // set preview size and make any resize, rotate or
            // reformatting changes here
            try
            {
                Camera.Parameters params = camera.getParameters();
                params.getSupportedPreviewSizes();
                // The surface must be attached before startPreview, and autofocus starts only
                // after the preview is running because autoFocus needs an active preview.
                camera.setPreviewDisplay(surfaceHolder);
                camera.startPreview();
                previewing = true;
                trySetAutoFocus();

                camera.setDisplayOrientation(this.orientation);

                supportedPreviewSizes = camera.getParameters().getSupportedPreviewSizes();
                tryEnableShutterSound();
                camera.setErrorCallback(this);

                // Parameters are fetched again so that the focus mode set in trySetAutoFocus is
                // kept alongside the picture size and flash changes.
                Camera.Parameters parameters = camera.getParameters();

                setOptimalCameraSize(parameters);
                setFlashState(parameters, Camera.Parameters.FLASH_MODE_AUTO);
                camera.setParameters(parameters);

                // Handle preview size
                if (supportedPreviewSizes != null)
                {
                    // Chosen from the surface's own width and height; trySetPreviewSize applies it
                    // only when it differs from the size last applied.
                    previewSize = getOptimalPreviewSize(supportedPreviewSizes, width, height);
                    trySetPreviewSize();
                }
            }
            catch (IOException e)
            {
                // A failure from setPreviewDisplay is recorded in the local exception table and
                // logged, and the preview stays stopped with previewing false.
                Utils.addExceptionToLocalTable(e.getMessage(), "101 - Camera errors", Log.getStackTraceString(e), true);
                LogUtil.LOGE(TAG, String.format("Error occurred while attempting to startPreview: %s", e.getMessage()), e);
            }
        }
    }

    private void tryEnableShutterSound()
    {
        camera.enableShutterSound(true);
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder)
    {
        // do nothing except to clear up the camera object
        disposeCamera();
    }

    @Override
    public void onError(int error, Camera camera)
    {
        LogUtil.LOGE(TAG, String.format("onError: %s", error));
    }

    private void initCamera()
    {
        // open the camera
        try
        {
            // Camera.open throws RuntimeException when the camera is in use or unavailable; camera
            // then stays null and the camera calls in this class are skipped.
            camera = Camera.open();
        }
        catch (RuntimeException e)
        {
            LogUtil.LOGE(TAG, String.format("Unable to open camera: %s", e.getMessage()), e);
            camera = null;
        }
    }

    private void trySetAutoFocus()
    {
        // Prefers continuous-picture focus when it is supported. Either way autoFocus is started
        // once, and its outcome arrives in onAutoFocus, which only logs a failure.
        if (camera != null)
        {
            Camera.Parameters params = camera.getParameters();
            List<String> supportedFocusModes = params.getSupportedFocusModes();

            if (supportedFocusModes != null && supportedFocusModes.contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE))
            {
                params.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE);
                camera.autoFocus(this);
                camera.setParameters(params);
            }
            else
            {
                camera.autoFocus(this);
            }
        }
    }

    public void setFlashState(String mode)
    {
        // With no camera this passes null, and the private overload then does nothing.
        setFlashState(camera != null ? camera.getParameters() : null, mode);
    }

    /**
     * A null parameters argument means the current parameters are fetched. A mode missing from the
     * supported list, for example torch on a camera offering only off, auto and on, leaves the
     * flash mode as it was, yet the parameters are still written back. getSupportedFlashModes
     * returns null on cameras without flash, so no mode is set there.
     */
    private void setFlashState(Camera.Parameters parameters, String mode)
    {
        Log.d(TAG, "setFlashState: mode = "+mode);
        if (camera != null)
        {
            Camera.Parameters params;
            if(parameters == null)
            {
                params = camera.getParameters();
            }
            else
            {
                params = parameters;
            }
            List<String> modes = params.getSupportedFlashModes();
            Log.d(TAG, "setFlashState: modes = "+modes);
            if(modes != null)
            {
                for(String mode1 : modes)
                {
                    Log.d(TAG, "setFlashState: mode1 = "+mode1);
                }

                if (modes.contains(mode))
                {
                    params.setFlashMode(mode);
                }
            }
            camera.setParameters(params);
        }
    }

    private void disposeCamera()
    {
        // The preview is stopped before release. previousPreviewSize is cleared so that after the
        // camera is reopened, shouldSetPreviewSize returns true and the preview size is applied
        // again.
        if (camera != null)
        {
            camera.stopPreview();
            camera.release();
        }

        camera = null;
        previewing = false;
        previousPreviewSize = null;
    }

    /**
     * Stops and restarts the preview on the open camera; after takePicture the preview is stopped,
     * and this starts it again.
     */
    public void resetPreview()
    {
        if (camera != null)
        {
            camera.stopPreview();
            camera.startPreview();
        }
    }

    private Size getOptimalPreviewSize(List<Size> cameraSizes, int w, int h)
    {
        final double ASPECT_TOLERANCE = 0.1;
        // Orientations of 0 and 180 use w/h, and others use h/w. For example, a 1080x1920 surface
        // at 90 gives 1920/1080 ≈ 1.78. Among the sizes 1280x720, 640x480 and 1920x1080, the
        // 640x480 size (1.33) is skipped for ratio, 1280x720 differs in height from 1920 by 1200,
        // and 1920x1080 differs by 840, so 1920x1080 wins.
        double targetRatio = (orientation == 0 || orientation == 180) ? ((double) w / h) : ((double) h / w);
        if (cameraSizes == null) return null;

        Size optimalSize = null;
        double minDiff = Double.MAX_VALUE;

        for (Size size : cameraSizes)
        {
            double ratio = (double) size.width / size.height;
            if (Math.abs(ratio - targetRatio) > ASPECT_TOLERANCE) continue;
            // The strict comparison keeps the earlier size when two sizes tie on height
            // difference.
            if (Math.abs(size.height - h) < minDiff)
            {
                optimalSize = size;
                minDiff = Math.abs(size.height - h);
            }
        }

        // If no size lies within 0.1 of the target ratio, the ratio is dropped and only the
        // closest height counts.
        if (optimalSize == null)
        {
            minDiff = Double.MAX_VALUE;
            for (Size size : cameraSizes)
            {
                if (Math.abs(size.height - h) < minDiff)
                {
                    optimalSize = size;
                    minDiff = Math.abs(size.height - h);
                }
            }
        }
        return optimalSize;
    }

    private void trySetPreviewSize()
    {
        // The preview is stopped around setParameters because the camera does not accept a preview
        // size change while previewing, and it is restarted afterwards.
        if (shouldSetPreviewSize() && camera != null)
        {
            Log.d(TAG, "setting previewSize to: width=" + previewSize.width + ", height=" + previewSize.height);
            Camera.Parameters parameters = camera.getParameters();
            parameters.setPreviewSize(previewSize.width, previewSize.height);
            camera.stopPreview();
            camera.setParameters(parameters);
            camera.startPreview();
        }
    }

    public boolean capturePhoto(Camera.PictureCallback callback)
    {
        try
        {
            if (camera != null)
            {
                // The raw callback is null, so only the shutter moment and the JPEG data reach
                // callbacks.
                camera.takePicture(this, null, callback);
            }
            return true;
        }
        catch (Exception e)
        {
            Utils.addExceptionToLocalTable(e.getMessage(), "101 - Camera errors", Log.getStackTraceString(e), true);
            LogUtil.LOGE(TAG, String.format("Failed to take picture; reason: %s", e.getMessage()), e);
        }
        // Reached only when takePicture throws, after the error has been recorded and logged.
        return false;
    }

    public void setDisplayOrientation(int orientation)
    {
        Log.d(TAG, String.format("set displayOrientation to: %d", orientation));
        // Kept so surfaceChanged reapplies it. Any value other than 0 or 180 swaps the ratio in
        // getOptimalPreviewSize.
        this.orientation = orientation;
        if (camera != null)
        {
            camera.setDisplayOrientation(orientation);
        }
    }

    private boolean shouldSetPreviewSize()
    {
        // Besides deciding, this records previewSize as the last applied size, so a second call
        // with the same size returns false. For example, the first call with 1920x1080 returns
        // true and a repeat returns false.
        if (previewSize != null)
        {
            final boolean result = this.previousPreviewSize != null ? !previewSize.equals(this.previousPreviewSize) : true;
            this.previousPreviewSize = previewSize;
            return result;
        }
        return false;
    }

    private void setOptimalCameraSize(Camera.Parameters parameters)
    {
        List<Camera.Size> supportedPictureSizes = parameters.getSupportedPictureSizes();
        // A Size instance is built only so that contains can match the requested size by width and
        // height.
        Camera.Size customCameraSize = camera.new Size(cameraWidth, cameraHeight);

        if (supportedPictureSizes.contains(customCameraSize))
        {
            parameters.setPictureSize(cameraWidth, cameraHeight);
            Log.d(TAG, String.format("setting pictureSize to: width=%d, height=%d", cameraWidth, cameraHeight));
        }
        else
        {
            Camera.Size nextBestPictureSize = getNextBestSize(supportedPictureSizes, customCameraSize);
            if (nextBestPictureSize != null)
            {
                Log.d(TAG, String.format("Unable to use preferred pictureSize, setting pictureSize to: width=%d, height=%d", nextBestPictureSize.width, nextBestPictureSize.height));
                parameters.setPictureSize(nextBestPictureSize.width, nextBestPictureSize.height);
            }
            else
            {
                // When nothing fits, the picture size already in parameters is left unchanged;
                // setParameters in surfaceChanged then applies whichever size was chosen.
                Camera.Size defaultCameraResolution = parameters.getPictureSize();
                Log.d(TAG, String.format("Unable to change pictureSize, using default: width=%d, height=%d", defaultCameraResolution.width, defaultCameraResolution.height));
            }
        }
    }
}
