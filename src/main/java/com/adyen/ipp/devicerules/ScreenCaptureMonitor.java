/*
 * Detects screenshots and screen recordings of the app's windows on newer Android releases and
 * reports each event. Capture events arrive through one shared Activity.ScreenCaptureCallback
 * registered per activity, guarded by a set of activities that is also the lock for registering
 * and unregistering; recording events arrive through a Consumer registered with WindowManager.
 * Neither callback reports directly: the post methods wrap the report methods in a Runnable for
 * the NativeCore dispatcher, and each report writes to EventLog and then sends a small JSON detail
 * through ProbeFactory. Every entry point first checks the API level and the matching permission,
 * and the constructor hooks activities the registry already knows before the start methods add
 * running activities and the recording callback.
 */
package com.adyen.ipp.devicerules;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.view.WindowManager;

import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.function.Consumer;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Monitors Android screen capture and recording events.
 *
 * Screen capture detection (Android 14+):
 * - Uses Activity.ScreenCaptureCallback
 * - Requires DETECT_SCREEN_CAPTURE permission
 *
 * Screen recording detection (Android 15+):
 * - Uses WindowManager screen recording callbacks
 * - Requires DETECT_SCREEN_RECORDING permission
 * - Reports the screen recording state
 */
public final class ScreenCaptureMonitor implements ActivityTracker.Monitor {

    /**
     * Activities that currently hold the shared capture callback; membership blocks a second
     * registration and decides whether unregistering does anything. It is also the lock for both,
     * and it keeps a strong reference to each activity until unregisterCaptureCallback removes it.
     */
    public final HashSet registeredActivities;

    /**
     * Created lazily on the first successful registration and then reused, so every activity gets
     * the same instance and unregisterScreenCaptureCallback is handed the exact object that was
     * registered.
     */
    public Object screenCaptureCallback;

    /**
     * Non-null only on API 35 and above, where it points to postScreenRecording; both recording
     * methods check for API 35 before using it, so the null value on older releases is never
     * dereferenced.
     */
    public final Consumer screenRecordingCallback;

    /**
     * Builds the recording callback and, on API 34 and above, installs a new ActivityTracker on
     * the registry before walking the registry's already-known activities, so activities that
     * existed before this monitor are hooked too.
     */
    public ScreenCaptureMonitor(ActivityRegistry registry) {
        registeredActivities = new HashSet<>();

        boolean android15OrHigher;
        android15OrHigher = (Build.VERSION.SDK_INT) >= 35;
        Consumer<Integer> recordingCallback;
        if (android15OrHigher) {
            recordingCallback = ScreenCaptureMonitor::postScreenRecording;
        } else {
            recordingCallback = null;
        }

        screenRecordingCallback = (Consumer) recordingCallback;
        if (Build.VERSION.SDK_INT >= 34) {
            ActivityTracker tracker = new ActivityTracker(this);
            registry.tracker = tracker;

            // The registry's activity collection is read as a Set; each entry is registered
            // through the tracker's monitor field rather than by calling this object directly.
            Set existingActivities = (Set) registry.activities;

            for (Object item : existingActivities) {
                Activity activity = (Activity) item;
                // A failure for one activity is caught here, so the loop goes on to the next
                // activity.
                try {
                    tracker.monitor.registerCaptureCallback(activity);
                } catch (Exception e) {
                    e.getMessage();
                }
            }

        }
    }

    /**
     * Invoked through the Runnable built in postScreenCapture. Records the value 1 under the
     * capture state key, then sends a detail whose only field is type set to capture.
     */
    public static void reportScreenCapture() {
        EventLog.record("com.prinevia.state.screen.capture", Integer.valueOf(1));

        JSONObject detail = new JSONObject();
        try {
            detail.put("type", "capture");
        } catch (JSONException e) {
        }

        // A ProbeRegistry is obtained for each report and cast to ProbeFactory to send the event
        // key, the serialized detail and a null third argument.
        ProbeRegistry registry = ProbeFactory.create();
        String detailString = detail.toString();

        ((ProbeFactory) registry).send("com.prinevia.screen.capture", detailString, null);
    }

    /**
     * Records the raw state, then sends a detail holding both the type and the state; for example,
     * state 1 yields a detail with type recording and state 1.
     */
    public static void reportScreenRecording(Integer state) {
        EventLog.record("com.prinevia.state.screen.recording", state);

        JSONObject detail = new JSONObject();
        try {
            detail.put("type", "recording");
        } catch (JSONException e) {
        }
        // A null state is stored as JSONObject.NULL because org.json's put removes the key when
        // given a plain null, which would leave the detail without a state field.
        Object stateValue = state == null ? JSONObject.NULL : state;
        try {
            detail.put("state", stateValue);
        } catch (JSONException e) {
        }

        ProbeRegistry registry = ProbeFactory.create();
        String detailString = detail.toString();

        ((ProbeFactory) registry).send("com.prinevia.screen.recording", detailString, null);
    }

    /**
     * Checks if the app has the specified permission.
     */
    public static boolean hasPermission(String permission, Context context) {

        // checkCallingOrSelfPermission also accepts the app's own grant when no IPC call is in
        // progress, so on ordinary calls this tells whether the app itself holds the permission.
        int result;
        result = context.checkCallingOrSelfPermission(permission);
        return result == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Dispatches the screen capture report through the dispatcher.
     */
    public static void postScreenCapture() {
        // This is the target of the ScreenCaptureCallback: it does no reporting itself but defers
        // the report as a Runnable.
        Runnable callback = ScreenCaptureMonitor::reportScreenCapture;

        // init runs before each dispatch, so the dispatcher field is read only after it; both post
        // methods pass the same two boolean flags.
        NativeCore.init();
        NativeCore.dispatcher.calif_enjoying(callback, true, false);
    }

    /**
     * Dispatches the screen recording state report through the dispatcher.
     *
     * @param state Screen recording state
     */
    public static void postScreenRecording(final Integer state) {
        // state is captured in the lambda, so the value given to the WindowManager callback is the
        // one reported later.
        Runnable callback = () -> reportScreenRecording(state);

        NativeCore.init();
        NativeCore.dispatcher.calif_enjoying(callback, true, false);
    }

    /**
     * Register screen capture callback for an activity (Android 14+).
     *
     * @param activity The activity to monitor (required for callback registration)
     */
    public void registerCaptureCallback(Activity activity) {
        // Any exception from the permission check or the registration is caught and dropped, so a
        // failing activity never reaches the caller.
        try {
            boolean api34OrHigher;
            api34OrHigher = (Build.VERSION.SDK_INT) >= 34;
            if (api34OrHigher) {
                Context context;
                context = activity.getApplicationContext();
                String permission = "android.permission.DETECT_SCREEN_CAPTURE";
                boolean hasPermission = hasPermission(permission, context);
                if (hasPermission) {
                    // Lazy creation, the membership test and the add all happen under one lock, so
                    // two threads cannot register the same activity twice or build two different
                    // callback instances.
                    synchronized (registeredActivities) {
                        if (screenCaptureCallback == null) {
                            screenCaptureCallback = (Activity.ScreenCaptureCallback) ScreenCaptureMonitor::postScreenCapture;
                        }

                        if (!registeredActivities.contains(activity)) {
                            java.util.concurrent.Executor executor = activity.getMainExecutor();
                            String activityName = activity.getClass().getSimpleName();

                            Activity.ScreenCaptureCallback callback = (Activity.ScreenCaptureCallback) screenCaptureCallback;
                            // The callback runs on the activity's main executor, so
                            // postScreenCapture is called on the main thread.
                            activity.registerScreenCaptureCallback(executor, callback);
                            // Added only after registerScreenCaptureCallback returns, so if that
                            // call throws, the activity stays out of the set and a later call can
                            // try again.
                            registeredActivities.add(activity);
                            if (Build.VERSION.SDK_INT == 34) {
                                "Screen capture callback registered for activity (API 34 - limited): ".concat(activityName);
                            } else {
                                "Screen capture callback registered for activity (API 35+): ".concat(activityName);
                            }

                        }
                    }
                }
            }
        } catch (Exception e) {
            e.getMessage();
        }
    }

    /**
     * Starts screen capture detection for the application's activities (Android 14+).
     */
    public void startCaptureDetection(Application application) {
        // Requires API 34 and the capture permission; registerExistingActivities checks the
        // permission again, and so does each per-activity registration.
        boolean api34OrHigher;
        api34OrHigher = (Build.VERSION.SDK_INT) >= 34;
        if (api34OrHigher) {
            String permission = "android.permission.DETECT_SCREEN_CAPTURE";
            int result;
            result = application.checkCallingOrSelfPermission(permission);
            if (result == PackageManager.PERMISSION_GRANTED) {
                registerExistingActivities(application);
            }
        }
    }

    /**
     * Register screen recording callback for the application (Android 15+)
     * and report the initial recording state.
     *
     * Requires context for WindowManager setup.
     */
    public void registerRecordingCallback(Context context) {
        // Requires API 35 and DETECT_SCREEN_RECORDING; without them nothing is registered and no
        // initial state is reported.
        boolean android15OrHigher;
        android15OrHigher = (Build.VERSION.SDK_INT) >= 35;
        if (android15OrHigher) {
            String permission = "android.permission.DETECT_SCREEN_RECORDING";
            boolean hasPermission = hasPermission(permission, context);
            if (hasPermission) {
                Object service;
                service = context.getSystemService("window");
                WindowManager windowManager = (WindowManager) service;
                java.util.concurrent.Executor executor = context.getMainExecutor();

                Consumer callback = screenRecordingCallback;
                // addScreenRecordingCallback returns the recording state at the moment of
                // registration, because the callback itself fires only on later changes.
                int initialRecordingState = windowManager.addScreenRecordingCallback(executor, callback);

                callback = screenRecordingCallback;
                Integer stateValue = Integer.valueOf(initialRecordingState);
                // The initial state goes through the same Consumer, so it is posted and reported
                // exactly like a later change.
                callback.accept(stateValue);
            }
        }
    }

    /**
     * Unregister screen capture callback for an activity (Android 14+).
     *
     * @param activity The activity to unregister
     */
    public void unregisterCaptureCallback(Activity activity) {
        // Mirrors registerCaptureCallback: an activity not in the set is ignored, and exceptions
        // are caught and dropped.
        try {
            boolean api34OrHigher;
            api34OrHigher = (Build.VERSION.SDK_INT) >= 34;
            if (api34OrHigher) {
                Context context;
                context = activity.getApplicationContext();
                String permission = "android.permission.DETECT_SCREEN_CAPTURE";
                boolean hasPermission = hasPermission(permission, context);
                if (hasPermission) {
                    synchronized (registeredActivities) {
                        if (registeredActivities.contains(activity)) {
                            // The shared instance is non-null here, because an activity enters the
                            // set only after that instance has been created.
                            Activity.ScreenCaptureCallback callback = (Activity.ScreenCaptureCallback) screenCaptureCallback;
                            activity.unregisterScreenCaptureCallback(callback);
                            registeredActivities.remove(activity);
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.getMessage();
        }
    }

    /**
     * Starts screen recording detection for the application (Android 15+).
     */
    public void startRecordingDetection(Application application) {
        boolean android15OrHigher;
        android15OrHigher = (Build.VERSION.SDK_INT) >= 35;
        if (android15OrHigher) {
            String permission = "android.permission.DETECT_SCREEN_RECORDING";
            int result;
            result = application.checkCallingOrSelfPermission(permission);
            if (result == PackageManager.PERMISSION_GRANTED) {
                // registerRecordingCallback checks the API level and the permission once more
                // before adding the WindowManager callback.
                registerRecordingCallback((Context) application);
            }
        }
    }

    /**
     * Unregister screen recording callback (Android 15+).
     *
     * Requires context for WindowManager access.
     */
    public void unregisterRecordingCallback(Context context) {
        boolean android15OrHigher;
        android15OrHigher = (Build.VERSION.SDK_INT) >= 35;
        if (android15OrHigher) {
            String permission = "android.permission.DETECT_SCREEN_RECORDING";
            boolean hasPermission = hasPermission(permission, context);
            if (hasPermission) {
                Object service;
                service = context.getSystemService("window");
                WindowManager windowManager = (WindowManager) service;
                Consumer callback = screenRecordingCallback;
                // Removes the same Consumer instance that registerRecordingCallback added; the
                // field is final, so the instance cannot differ between the two calls.
                windowManager.removeScreenRecordingCallback(callback);
            }
        }
    }

    /**
     * Register screen capture callbacks for all currently active activities (Android 14+).
     * Uses reflection to access ActivityThread internal state.
     *
     * @param application The application context
     */
    public void registerExistingActivities(Application application) {
        // Finds running activities by reading framework internals through reflection, so it also
        // reaches activities that were created before this monitor and are not in the registry.
        boolean api34OrHigher;
        api34OrHigher = (Build.VERSION.SDK_INT) >= 34;
        if (api34OrHigher) {
            String permission = "android.permission.DETECT_SCREEN_CAPTURE";
            int result;
            result = application.checkCallingOrSelfPermission(permission);
            if (result == PackageManager.PERMISSION_GRANTED) {
                try {
                    Class<?> clazz;
                    clazz = Class.forName("android.app.ActivityThread");

                    java.lang.reflect.Method method;
                    String methodName = "currentActivityThread";
                    Class[] parameterTypes = null;
                    method = clazz.getMethod(methodName, parameterTypes);

                    Object activityThread;
                    // currentActivityThread is static, so invoke is given a null receiver and no
                    // arguments.
                    activityThread = method.invoke(null, (Object[]) null);

                    java.lang.reflect.Field activitiesField;
                    String fieldName = "mActivities";
                    // mActivities is read as a Map whose values are per-activity records; the
                    // activity and stopped fields are looked up on each record's own class.
                    activitiesField = clazz.getDeclaredField(fieldName);
                    activitiesField.setAccessible(true);

                    Map activitiesMap;
                    activitiesMap = (Map) activitiesField.get(activityThread);
                    if (activitiesMap != null) {
                        java.util.Collection values;
                        values = activitiesMap.values();

                        java.util.Iterator iterator;
                        iterator = values.iterator();

                        Object record;
                        Class recordClass;
                        java.lang.reflect.Field activityField;
                        Activity activity;
                        java.lang.reflect.Field stoppedField;
                        boolean isStopped;

                        boolean hasNext;
                        hasNext  = iterator.hasNext();
                        // hasNext is refreshed at the end of each pass; a missing field or a null
                        // record throws, and the catch below then ends the scan, so the remaining
                        // records are not visited.
                        while (hasNext) {
                            record = iterator.next();
                            
                            recordClass = record.getClass();
                            String activityFieldName = "activity";
                            activityField = recordClass.getDeclaredField(activityFieldName);
                            activityField.setAccessible(true);

                            activity = (Activity) activityField.get(record);

                            String stoppedFieldName = "stopped";
                            stoppedField = recordClass.getDeclaredField(stoppedFieldName);
                            stoppedField.setAccessible(true);
                            
                            // The field value is unboxed to a boolean, and activities marked
                            // stopped are skipped.
                            isStopped = (boolean) stoppedField.get(record);

                            // registerCaptureCallback checks registeredActivities first, so
                            // activities already hooked by the constructor are not registered
                            // twice.
                            if (activity != null && !isStopped) {
                                registerCaptureCallback(activity);
                            }
                            
                            hasNext  = iterator.hasNext();
                        }

                    }
                } catch (Exception e) {
                    e.getMessage();
                }
            }
        }
    }
}
