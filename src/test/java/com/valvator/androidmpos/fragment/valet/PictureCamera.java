package com.valvator.androidmpos.fragment.valet;

import static com.valvator.androidmpos.fragment.valet.ValetSession.idle;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.hardware.Camera;
import android.os.Parcel;
import android.view.SurfaceHolder;

import com.valvator.androidmpos.R;
import com.valvator.androidmpos.activity.valet.PhotoCaptureActivity;
import com.valvator.androidmpos.imaging.VehiclePhotoSurfaceView;

import org.robolectric.Robolectric;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowSurfaceView;
import org.robolectric.shadow.api.Shadow;

import java.io.ByteArrayOutputStream;

/**
 * The device's camera for the photo jobs: Robolectric's camera stand-in (ShadowCamera), whose
 * shutter hands the picture callback a JPEG (a small grey frame) as a camera would.
 */
@Implements(Camera.class)
public class PictureCamera extends ShadowCamera {
    @RealObject
    private Camera camera;

    @Implementation
    @Override
    protected void takePicture(Camera.ShutterCallback shutter, Camera.PictureCallback raw, Camera.PictureCallback jpeg) {
        if (shutter != null) {
            shutter.onShutter();
        }
        if (jpeg != null) {
            Bitmap frame = Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888);
            frame.eraseColor(Color.GRAY);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            frame.compress(Bitmap.CompressFormat.JPEG, 90, out);
            jpeg.onPictureTaken(out.toByteArray(), camera);
        }
    }

    /**
     * Opens the camera screen from its intent, lets its preview surface come up (the camera
     * opens), and presses the shutter button; returns the screen.
     */
    public static PhotoCaptureActivity takePhoto(Intent intent) {
        // The system hands the new screen a copy of the intent's extras, as a parcel.
        Parcel parcel = Parcel.obtain();
        intent.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        Intent delivered = Intent.CREATOR.createFromParcel(parcel);
        parcel.recycle();
        PhotoCaptureActivity capture = Robolectric.buildActivity(PhotoCaptureActivity.class, delivered).setup().get();
        VehiclePhotoSurfaceView surface = capture.findViewById(R.id.pc_camera_surface);
        ShadowSurfaceView.FakeSurfaceHolder holder = ((ShadowSurfaceView) Shadow.extract(surface)).getFakeSurfaceHolder();
        for (SurfaceHolder.Callback callback : holder.getCallbacks()) {
            callback.surfaceCreated(holder);
            callback.surfaceChanged(holder, 0, 480, 640);
        }
        idle();
        capture.findViewById(R.id.pc_capture_btn).performClick();
        idle();
        return capture;
    }
}
