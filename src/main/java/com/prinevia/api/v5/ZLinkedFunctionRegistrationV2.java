/*
 * Keeps linked-function registrations in one static list and keeps each entry's server-assigned
 * regId in step with requests sent under the FUNCTION_LABEL register and unregister keys. register
 * lists the entry first; its runnable then requests a reg_id, stores it and reports any related
 * threats in the response. The static block routes both incoming event keys to onLinkedFunction.
 * That method picks the activated or mitigated event type and calls back only listed entries whose
 * label and regId the event names. Every read or write of the list and of regId holds the list's
 * monitor.
 */
package com.prinevia.api.v5;

import com.adyen.ipp.devicerules.J;
import com.adyen.ipp.devicerules.g0;
import com.adyen.ipp.devicerules.m0;
import com.adyen.ipp.devicerules.p0;

import java.util.ArrayList;
import java.util.Objects;
import java.util.concurrent.atomic.AtomicReference;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ZLinkedFunctionRegistrationV2 {
    private static final String TAG = "ZLinkedFunctionRegistrationV2";
    /**
     * Shared by all instances; an entry stays listed from register until unregister, and
     * onLinkedFunction only dispatches to listed entries.
     */
    private static final ArrayList<ZLinkedFunctionRegistrationV2> linkedFunctionRegistrations = new ArrayList<>();

    private final String label;
    private ZLinkedFunctionV2 function;
    private ZLinkedFunctionV2 mitigateFunction;
    /**
     * Is 0 until the register runnable stores the server's reg_id, and unregister sets it back to
     * 0; it is only written while the list lock is held.
     */
    private int regId;

    public ZLinkedFunctionRegistrationV2(String label, ZLinkedFunctionV2 function, ZLinkedFunctionV2 mitigateFunction) {
        this.label = label;
        this.function = function;
        this.mitigateFunction = mitigateFunction;
    }

    /**
     * Returns a shallow copy made under the lock, so callers can iterate it while other threads
     * register or unregister.
     */
    public static ArrayList getRegistrations() {
        synchronized (linkedFunctionRegistrations) {
            return (ArrayList) linkedFunctionRegistrations.clone();
        }
    }

    static {
        // Both keys feed the same handler, so the key does not decide the event type; only the
        // mitigated flags in the payload do.
        Runnable initializeRunnable = () -> {
            ((m0) m0.a()).a("com.prinevia.sdkresponse.FUNCTION_LABEL", (key, value, timeout) -> onLinkedFunction(value));
            ((m0) m0.a()).a("com.prinevia.sdkresponse.FUNCTION_LABEL.mitigate", (key, value, timeout) -> onLinkedFunction(value));
        };
        g0.a(initializeRunnable);
    }

    /**
     * The entry is listed before the runnable is built, so the runnable can later detect an
     * unregister by its absence.
     */
    public static void register(final ZLinkedFunctionRegistrationV2 registration) {
        synchronized (linkedFunctionRegistrations) {
            linkedFunctionRegistrations.add(registration);
        }

        Runnable registerRunnable = () -> {
            try {
                final AtomicReference<Object> response = new AtomicReference<>();

                String label = registration.getLabel();

                JSONObject jsonRequest = new JSONObject();

                try {
                    // JSONObject.NULL keeps the label key present when the label is null; putting
                    // a Java null would drop the key.
                    jsonRequest.put("label", label != null ? label : JSONObject.NULL);
                } catch (JSONException e) {
                }

                ((m0) m0.a()).a("com.prinevia.sdksupport.FUNCTION_LABEL.register", jsonRequest.toString(), d -> response.set(d));

                J reader = J.a((String) response.get());

                final int newRegId = (Integer) J.a(reader.a, "reg_id", 0);

                boolean removed;
                // Uses the same lock as unregister. If unregister ran first, it sent reg_id 0 and
                // delisted the entry, so the branch below sends the new id itself. If unregister
                // runs later, it reads the id stored here.
                synchronized (linkedFunctionRegistrations) {
                    removed = !linkedFunctionRegistrations.contains(registration);
                    if (!removed) {
                        registration.regId = newRegId;
                    }
                }

                // Unregistered before the response arrived: remove the server-side registration now.
                if (removed) {
                    JSONObject unregisterRequest = new JSONObject();
                    unregisterRequest.put("reg_id", newRegId);
                    ((m0) m0.a()).a("com.prinevia.sdksupport.FUNCTION_LABEL.unregister", unregisterRequest.toString(), null);
                    return;
                }

                JSONArray array = (JSONArray) J.a(reader.a, "related_threats", new JSONArray());

                JSONObject status = (JSONObject) J.a(reader.a, "device_status", new JSONObject());

                // A registration-time event is only raised when the response lists at least one
                // related threat, and it is always typed as activated.
                if (array.length() > 0) {
                    p0 deviceStatus = new p0(status, p0.p);
                    final ZLinkedFunctionEvent event = new ZLinkedFunctionEvent(registration.getLabel(),
                            ZLinkedFunctionEvent.EventType.ACTIVATED_LINKED_FUNCTION,
                            deviceStatus,
                            array);
                    // The function is read again here, so a deregister that has already cleared it
                    // suppresses the callback.
                    ZLinkedFunctionV2 function = registration.getLinkedFunction();
                    if (function != null) {
                        g0.b(() -> function.onEvent(event));
                    }
                }
            } catch (Exception e) {
            }
        };

        g0.a(registerRunnable);
    }

    /**
     * Reads regId and resets it to 0 inside the lock, then sends the value it read. An entry whose
     * register response has not arrived yet sends 0 here and leaves the real id to the register
     * runnable.
     */
    public static void unregister(final ZLinkedFunctionRegistrationV2 registration) {
        final int regId;

        synchronized (linkedFunctionRegistrations) {
            regId = registration.regId;
            linkedFunctionRegistrations.remove(registration);
            registration.regId = 0;
        }

        Runnable unregisterRunnable = () -> {
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("reg_id", regId);
            } catch (JSONException e) {
            }
            ((m0) m0.a()).a("com.prinevia.sdksupport.FUNCTION_LABEL.unregister", jsonObject.toString(), null);
        };

        g0.a(unregisterRunnable);
    }

    private static void onLinkedFunction(final String serverEvent) {
        try {
            final J eventReader = J.a(serverEvent);
            String label = (String) J.a(eventReader.a, "responseArgument", "");
            JSONArray array = (JSONArray) J.a(eventReader.a, "related_threats", new JSONArray());
            JSONObject status = (JSONObject) J.a(eventReader.a, "device_status", new JSONObject());

            p0 deviceStatus = new p0(status, p0.p);
            // If either flag is true the event is mitigated; otherwise it is activated.
            boolean mitigated = (Boolean) J.a(eventReader.a, "mitigated", Boolean.FALSE)
                    || (Boolean) J.a(eventReader.a, "serverMitigated", Boolean.FALSE) ? true : false;

            final ZLinkedFunctionEvent event = new ZLinkedFunctionEvent(label,
                    mitigated ? ZLinkedFunctionEvent.EventType.MITIGATED_LINKED_FUNCTION : ZLinkedFunctionEvent.EventType.ACTIVATED_LINKED_FUNCTION,
                    deviceStatus,
                    array);

            synchronized (linkedFunctionRegistrations) {
                for (final ZLinkedFunctionRegistrationV2 registration : linkedFunctionRegistrations) {
                    final ZLinkedFunctionV2 linkedFunction = registration.getLinkedFunction();

                    // A non-null linked function is required even for mitigation events, so a
                    // deregistered entry is skipped for both types.
                    if (linkedFunction != null && Objects.equals(registration.getLabel(), label)) {
                        try {
                            JSONArray registrations = (JSONArray) J.a(eventReader.a, "registrations", new JSONArray());

                            // only notify registrations the event is addressed to
                            for (int i = 0; i < registrations.length(); i++) {
                                // Example: the event lists registrations [5, 7] and an entry has
                                // regId 7 and a matching label, so one callback is scheduled. An
                                // entry still at regId 0 matches only if the array holds 0.
                                if (registrations.getInt(i) == registration.regId) {
                                    g0.b(() -> {
                                        ZLinkedFunctionV2 linkedFunction1;
                                        // The choice is made again when the queued lambda runs, so
                                        // an entry deregistered in between gets no callback.
                                        // Mitigated events go to the mitigation function, which
                                        // may be null.
                                        if (event.getEventType() == ZLinkedFunctionEvent.EventType.ACTIVATED_LINKED_FUNCTION) {
                                            if (registration.getLinkedFunction() == null) {
                                                return;
                                            }
                                            linkedFunction1 = registration.getLinkedFunction();
                                        } else {
                                            if (registration.getMitigationFunction() == null) {
                                                return;
                                            }
                                            linkedFunction1 = registration.getMitigationFunction();
                                        }
                                        linkedFunction1.onEvent(event);
                                    });
                                    // Stops at the first matching id, so a duplicated id still
                                    // yields only one callback per entry.
                                    break;
                                }
                            }
                        } catch (Exception ignored) {
                        }
                    }
                }
            }
        } catch (Exception e) {
        }
    }

    /**
     * The null check makes a second deregister a no-op; unregister runs before both callbacks are
     * cleared.
     */
    public void deregister() {
        if (function == null) {
            return;
        }

        unregister(this);

        function = null;
        mitigateFunction = null;
    }

    public String getLabel() {
        return label;
    }

    public ZLinkedFunctionV2 getLinkedFunction() {
        return function;
    }

    public ZLinkedFunctionV2 getMitigationFunction() {
        return mitigateFunction;
    }
}
