/*
 * Uploads the app's log file as a multipart form to the server, with auth headers plus machine and
 * user ids, and reports the result to the view as a boolean. The presenter acts as its own success
 * and error listener, and each path through uploadLogFile ends in view.showToast. getStatus does
 * nothing.
 */
package com.valvator.androidmpos.fragment.payment;

import android.app.Activity;

import com.android.volley.VolleyError;
import com.valvator.androidmpos.imaging.FormDataRequest;
import com.valvator.androidmpos.network.MultiPartRequest;
import com.valvator.androidmpos.network.RequestManager;
import com.valvator.androidmpos.network.SuccessListener;
import com.valvator.androidmpos.network.VolleyErrorListener;
import com.valvator.androidmpos.util.PreferenceManager;
import com.valvator.androidmpos.util.Utils;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import org.apache.http.entity.mime.MultipartEntity;
import org.apache.http.entity.mime.content.FileBody;

public class PaymentStatusPresenterImpl implements PaymentStatusPresenter, SuccessListener, VolleyErrorListener {

    private static final String COOKIE_KEY = "Cookie";
    private static final String AUTHORIZATION = "Authorization";
    private PaymentSettingsView view;


    public PaymentStatusPresenterImpl(PaymentSettingsView view) {
        this.view = view;
    }


    @Override
    public void uploadLogFile(Activity activity) {

        {


            // The log is read from the app's private files directory. If it is missing, failure is
            // reported at once and no request is sent.
            File logsDir = new File(activity.getFilesDir(), "uniterm/logs/");
            File logsFile = new File(logsDir, "uniterm.log");

            if (logsFile.exists()) {

                final Map<String, String> headers = new HashMap<>();
                String sessionId = PreferenceManager.getSessionCookie();

                // The session cookie is sent only when non-empty, while Authorization is sent in
                // both cases.
                if (sessionId.length() > 0) {
                    headers.put(COOKIE_KEY, sessionId);
                    headers.put(AUTHORIZATION, PreferenceManager.getAuthHeader());

                } else {
                    headers.put(AUTHORIZATION, PreferenceManager.getAuthHeader());
                }


                // Concatenating with "" turns the returned ids into strings, because header values
                // are strings.
                final String machineId = "" + Utils.getMachineID();
                final String zipUserId = "" + Utils.getZipUserID();


                headers.put("machine_id", machineId);
                headers.put("user_id", zipUserId);


                final MultipartEntity entity = new MultipartEntity();

                // The whole log file goes in a single part named "imageBytes".
                entity.addPart("imageBytes", new FileBody(logsFile));

                FormDataRequest formDataRequest = new FormDataRequest(headers, entity);

                // Tagged "untermlog". The reply is parsed into UnitermFileUploadResponse and
                // delivered to onResponse or onErrorResponse below.
                RequestManager.getInstance().addRequestWithTag(new MultiPartRequest<>(Utils.getBaseUrl("zSaveUnitermLog"), UnitermFileUploadResponse.class, false,
                        this, this, formDataRequest), "untermlog");


            } else {
                view.showToast(false);
            }

        }
    }

    @Override
    public void getStatus() {

    }

    @Override
    public void onResponse(Object tag, Object o) {
        // Only success == 1 counts as uploaded. Any other value, including the int default 0,
        // shows failure.
        final UnitermFileUploadResponse response = (UnitermFileUploadResponse) o;
        view.showToast(response.getSuccess() == 1);
        return;
    }

    @Override
    public void onErrorResponse(Object tag, VolleyError error) {
        view.showToast(false);
    }
}
