/*
 * Sends vehicle status changes to the server and polls it for status updates, queuing both
 * requests through the app's RequestManager. Each request POSTs a JSON body with the event and
 * lane ids to an endpoint URL resolved by Utils.getBaseUrl. publishStatus is fire-and-forget and
 * only logs failures. getStatuses reports every outcome to a StatusListener, and transport errors
 * from both go through logError.
 */
package com.valvator.androidmpos.activity.fv;

import android.util.Log;

import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.google.gson.JsonObject;
import com.valvator.androidmpos.activity.fv.model.FvStatusSaveResponse;
import com.valvator.androidmpos.activity.fv.model.FvVehicleStatusResponse;
import com.valvator.androidmpos.activity.fv.model.FvVehicleUiModel;
import com.valvator.androidmpos.network.GsonRequest;
import com.valvator.androidmpos.network.RequestManager;
import com.valvator.androidmpos.util.PreferenceManager;
import com.valvator.androidmpos.util.Utils;

public class FvServerSyncClient {

    private static final String TAG = "FvServerSyncClient";

    public interface StatusListener {
        void onStatuses(FvVehicleStatusResponse response);

        void onError(Throwable error);
    }

    /**
     * Copies the model's detection, reservation and transaction fields into the body. MachineId
     * uses the model's transaction machine and falls back to this device's id when that is null.
     * MachineSequenceNumber is left out entirely when the model has none.
     */
    public void publishStatus(int eventId, int laneId, FvVehicleUiModel model, String status, String actionSource) {
        JsonObject body = new JsonObject();
        body.addProperty("EventId", eventId);
        body.addProperty("LaneId", laneId);
        body.addProperty("EncounterId", model.getEncounterId());
        body.addProperty("LicensePlate", model.getPlate());
        body.addProperty("MainImagePath", model.getMainImagePath());
        body.addProperty("LpCropPath", model.getLpCropPath());
        body.addProperty("Status", status);
        body.addProperty("DetectionEventDate", model.getDetectionEventDate());
        body.addProperty("State", model.getDetectedState());
        body.addProperty("Make", model.getDetectedMake());
        body.addProperty("Model", model.getDetectedModel());
        body.addProperty("Color", model.getDetectedColor());
        body.addProperty("ReservationId", model.getReservationId());
        body.addProperty("MachineId", model.getTransactionMachineId() == null
                ? Utils.getMachineID()
                : model.getTransactionMachineId());
        if (model.getMachineSequenceNumber() != null) {
            body.addProperty("MachineSequenceNumber", model.getMachineSequenceNumber());
        }
        body.addProperty("ZipUserId", Utils.getZipUserID());
        body.addProperty("DeviceId", PreferenceManager.getMachineName());
        body.addProperty("ActionSource", actionSource);

        GsonRequest<FvStatusSaveResponse> request = new GsonRequest<>(
                Request.Method.POST,
                Utils.getBaseUrl("SaveFlashVisionVehicleStatus"),
                FvStatusSaveResponse.class,
                body.toString(),
                false,
                response -> {
                    // A null or unsuccessful save response is only written to the activity log
                    // with its encounter and status; it is not retried or reported to the caller.
                    if (response == null || !response.isSuccess()) {
                        String error = response == null ? "empty response" : response.getErrorMsg();
                        Utils.addActivityLog("fv server status save failed: encounter=" + model.getEncounterId()
                                + ", status=" + status + ", error=" + error, "FV_DIAG");
                    }
                },
                error -> logError("save", error)
        );
        RequestManager.getInstance().addRequest(request);
    }

    /**
     * A null updatedAfter is sent as an empty string. onStatuses is called only for a non-null,
     * successful response. Otherwise onError gets an IllegalStateException carrying the server's
     * message, or "empty response" when there is no body.
     */
    public void getStatuses(int eventId, int laneId, String updatedAfter, StatusListener listener) {
        JsonObject body = new JsonObject();
        body.addProperty("EventId", eventId);
        body.addProperty("LaneId", laneId);
        body.addProperty("UpdatedAfter", updatedAfter == null ? "" : updatedAfter);

        GsonRequest<FvVehicleStatusResponse> request = new GsonRequest<>(
                Request.Method.POST,
                Utils.getBaseUrl("GetFlashVisionVehicleStatuses"),
                FvVehicleStatusResponse.class,
                body.toString(),
                false,
                response -> {
                    if (response == null || !response.isSuccess()) {
                        listener.onError(new IllegalStateException(response == null ? "empty response" : response.getErrorMsg()));
                        return;
                    }
                    listener.onStatuses(response);
                },
                error -> {
                    // Transport errors are logged first and then passed to the listener unchanged.
                    logError("poll", error);
                    listener.onError(error);
                }
        );
        RequestManager.getInstance().addRequest(request);
    }

    /**
     * Writes to both logcat and the activity log under FV_DIAG. error must be non-null because
     * getMessage is called on it.
     */
    private void logError(String operation, VolleyError error) {
        Log.d(TAG,"fv server sync " + operation + " error", error);
        Utils.addActivityLog("fv server sync " + operation + " error: " + error.getMessage(), "FV_DIAG");
    }
}
