/*
 * Test screen that downloads a picture into an image carousel and then tears the carousel down
 * again. onCreate inflates the layout, plays a slide-in transition and routes both buttons to
 * onClick. onClick dispatches by view id to doLoad or doSave. doLoad fetches a JPEG on a
 * background thread and hands the bytes to the carousel on the main thread, while doSave disposes
 * every photo the carousel holds and then clears it. The carousel itself is disposed in onDestroy,
 * so nothing may use it after the activity is destroyed.
 */
package com.valvator.androidmpos.activity.valet;

import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.valvator.androidmpos.R;
import com.valvator.androidmpos.imaging.ImageUtil;
import com.valvator.androidmpos.imaging.VehiclePhoto;
import com.valvator.androidmpos.util.Constants;
import com.valvator.androidmpos.util.LogUtil;
import com.valvator.androidmpos.util.Utils;
import com.valvator.androidmpos.widget.ImageCarousel;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.URL;

public class TestPhotoCaptureActivity extends AppCompatActivity implements View.OnClickListener{

    private static final String TAG = "TestPhotoCaptureActivity";

    private ImageCarousel imageCarousel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_test);
        overridePendingTransition(R.anim.slide_in_up, R.anim.slide_out_down);

        imageCarousel = findViewById(R.id.valet_imageCarousel);

        findViewById(R.id.save_btn).setOnClickListener(this);
        findViewById(R.id.load_btn).setOnClickListener(this);
    }

    /**
     * Failures from encoding are recorded in the local exception table under the camera-errors
     * category and logged, and are never rethrown to the caller.
     */
    private void testSerializeBitmap(byte[] bytes) {
        try {
            ImageUtil.encodeRawBitmap(bytes);
        } catch (Exception e) {
            Utils.addExceptionToLocalTable(e.getMessage(), "101 - Camera errors", Log.getStackTraceString(e), true);
            LogUtil.LOGE(Constants.TAG, Constants.TAG, e);
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // imageCarousel is assigned in onCreate, so this call relies on onCreate having completed.
        imageCarousel.dispose();
    }

    @Override
    public void onClick(View v) {
        final int id = v.getId();

        if (id == R.id.save_btn) {

            doSave();

        } else if (id == R.id.load_btn) {

            doLoad();

        }
    }

    private void doSave() {

        // Each photo is disposed inside its own try block, so one failure is recorded and logged
        // while the remaining photos are still disposed before the carousel is cleared.
        for (VehiclePhoto photo : imageCarousel.getVehiclePhotos()) {
            try {
                photo.dispose(true);
            } catch (Exception e) {
                Utils.addExceptionToLocalTable(e.getMessage(), "101 - Camera errors", Log.getStackTraceString(e), true);
                LogUtil.LOGE(Constants.TAG, Constants.TAG, e);
            }
        }

        imageCarousel.clear(true);

    }


    private void doLoad() {
        // doInBackground runs off the main thread so the network read does not block the UI;
        // onPostExecute runs back on the main thread, where the carousel view may be updated.
        new AsyncTask<Void, Void, byte[]>() {
            @Override
            protected byte[] doInBackground(Void... params) {
                try {
                    URL url = new URL("http://www.kodak.com/US/images/en/corp/membersGallery/wallpaper/1024_768/balloons.jpg");
                    try (InputStream is = url.openConnection().getInputStream()) {
                        ByteArrayOutputStream baos = new ByteArrayOutputStream();
                        // The stream is copied 1024 bytes at a time; read returns how many bytes
                        // it filled, so only bt[0..read) is written, and -1 marks the end of the
                        // stream.
                        byte[] bt = new byte[1024];
                        int read;
                        while ((read = is.read(bt)) != -1) {
                            baos.write(bt, 0, read);
                        }
                        baos.flush();
                        baos.close();
                        return baos.toByteArray();
                    }

                } catch (Exception e) {
                    // Any failure here (malformed URL, connection or read error) is recorded and
                    // logged, and control falls through to return null, which is the value
                    // onPostExecute then receives.
                    Utils.addExceptionToLocalTable(e.getMessage(), "101 - Camera errors", Log.getStackTraceString(e), true);
                    LogUtil.LOGE(Constants.TAG, Constants.TAG, e);
                }
                return null;
            }

            @Override
            protected void onPostExecute(byte[] imageArray) {
                imageCarousel.addRawImage(imageArray);
            }
        }.execute();
    }

}
