/*
 * Downloads one image over HTTPS on an AsyncTask background thread and decodes it into a Bitmap.
 * The connection uses the app's SSL socket factory and hostname verifier. The result, which is
 * null on any failure, goes to the listener on the UI thread in onPostExecute.
 */
package com.valvator.androidmpos.network;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.util.Log;

import com.valvator.androidmpos.MposApp;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

import javax.net.ssl.HttpsURLConnection;

public class AsyncHttpsImageLoader extends AsyncTask<String, Integer, Bitmap> {
    /**
     * Written by doInBackground and still null when the download fails.
     */
    Bitmap bitmap = null;

    private HttpsImageComplete<Bitmap> listener;

    public  AsyncHttpsImageLoader(HttpsImageComplete<Bitmap> listener){
        this.listener = listener;
    }


    @Override
    protected Bitmap doInBackground(String... urls) {
        try {

            // Only the first URL is used; an empty argument list throws, is logged below, and
            // yields null.
            bitmap = downloadUrl(urls[0]);

        } catch (Exception e) {
            Log.d("Background Task", e.toString());
        }
        return bitmap;
    }

    @Override
    protected void onPostExecute(Bitmap bitmap) {
        // The listener must handle null, which arrives whenever the download or decode failed.
        listener.onHttpsImageComplete(bitmap);
    }

    /**
     * Connection and decode errors are logged and swallowed, giving null; only an IOException from
     * closing the stream escapes.
     */
    private Bitmap downloadUrl(String strUrl) throws IOException {
        Bitmap bitmap = null;
        InputStream iStream = null;
        try{
            URL url = new URL(strUrl);
            HttpsURLConnection connection = (HttpsURLConnection) url.openConnection();
            // The socket factory and verifier must be set before connect(), since the TLS
            // handshake happens then.
            connection.setSSLSocketFactory(MposApp.getInstance().getSSLSocketFactory());
            connection.setHostnameVerifier(MposApp.getInstance().getHostnameVerifier());
            connection.connect();

            // Reading data from url
            iStream = connection.getInputStream();
            // Returns null when the bytes are not a decodable image.
            bitmap = BitmapFactory.decodeStream(iStream);

        }catch(Exception e){
            Log.d(" downloading url", e.toString());
        }finally{
            if (iStream != null) {
                iStream.close();
            }
        }
        return bitmap;
    }
}
