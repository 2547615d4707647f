/*
 * Keeps a concurrent set of the activities that are currently started, and reports lifecycle
 * changes. Start adds the activity to the set and tells the tracker's listener it is shown. Stop
 * or destroy removes it and reports it hidden. Pause and resume are posted through
 * MainThreadDispatcher as runnables. Each runnable builds a JSON payload holding the activity's
 * simple class name and sends it with a paused or resumed event name through the shared event
 * sink. The other lifecycle callbacks do nothing.
 */
package com.adyen.ipp.devicerules;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.Collections;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONException;
import org.json.JSONObject;

public final class ActivityRegistry implements Application.ActivityLifecycleCallbacks {
  /**
   * Backed by a ConcurrentHashMap, so callbacks can add and remove while other threads read
   * without extra locking. Adding the same activity twice keeps a single entry.
   */
  public final Set activities = Collections.newSetFromMap(new ConcurrentHashMap());
  /**
   * May be null. In that case the callbacks below only update the set and notify nobody.
   */
  public ActivityTracker tracker;

  public static void reportPaused(Activity activity) {
    "Activity paused: ".concat(activity.getClass().getSimpleName());
    String simpleName = activity.getClass().getSimpleName();
    // For an activity class MainActivity the payload is {"activity":"MainActivity"}.
    JSONObject payload = new JSONObject();
    try {
      payload.put("activity", simpleName);
    } catch (JSONException e) {
      // should never happen
    }
    // The sink comes from a shared instance and is cast to its concrete type to reach sendEvent.
    // The third argument is passed as null.
    EventSink sink = CombinedKeyLoadingResponseDtoCompanion.getInstance();
    String json = payload.toString();
    ((CombinedKeyLoadingResponseDtoCompanion) sink).sendEvent("com.prinevia.activity.paused", json, null);
  }

  public static void reportResumed(Activity activity) {
    "Activity resumed: ".concat(activity.getClass().getSimpleName());
    String simpleName = activity.getClass().getSimpleName();
    JSONObject payload = new JSONObject();
    try {
      payload.put("activity", simpleName);
    } catch (JSONException e) {
      // should never happen
    }
    EventSink sink = CombinedKeyLoadingResponseDtoCompanion.getInstance();
    String json = payload.toString();
    ((CombinedKeyLoadingResponseDtoCompanion) sink).sendEvent("com.prinevia.activity.resumed", json, null);
  }

  @Override
  public final void onActivityStarted(Activity activity) {
    this.activities.add(activity);
    // Reading the field once into a local means a concurrent reassignment between the null check
    // and the call cannot make the call fail.
    ActivityTracker tracker = this.tracker;
    if (null != tracker) {
      try {
        // Exceptions thrown by the listener are caught here, so they never propagate out of the
        // lifecycle callback.
        tracker.listener.onActivityShown(activity);
      } catch (Exception e) {
        e.getMessage();
      }
    }
    "Activity started: ".concat(activity.getClass().getSimpleName());
  }

  @Override
  public final void onActivityStopped(Activity activity) {
    this.activities.remove(activity);
    ActivityTracker tracker = this.tracker;
    if (null != tracker) {
      try {
        tracker.listener.onActivityHidden(activity);
      } catch (Exception e) {
        e.getMessage();
      }
    }
    "Activity stopped: ".concat(activity.getClass().getSimpleName());
  }

  @Override
  public final void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    "Activity created: ".concat(activity.getClass().getSimpleName());
  }

  @Override
  public final void onActivityDestroyed(Activity activity) {
    // Destroy also removes the activity and reports it hidden. After a normal stop then destroy,
    // the listener therefore gets onActivityHidden twice, while the removal of an already absent
    // activity changes nothing.
    this.activities.remove(activity);
    ActivityTracker tracker = this.tracker;
    if (null != tracker) {
      try {
        tracker.listener.onActivityHidden(activity);
      } catch (Exception e) {
        e.getMessage();
      }
    }
    "Activity destroyed: ".concat(activity.getClass().getSimpleName());
  }

  @Override
  public final void onActivityPaused(Activity activity) {
    // Hand the event report to the dispatcher.
    Runnable runnable = () -> reportPaused(activity);
    // Initialization must happen before the static dispatcher field is read on the next line.
    MainThreadDispatcher.ensureInitialized();
    MainThreadDispatcher.dispatcher.execute(runnable, true, false);
  }

  @Override
  public final void onActivityResumed(Activity activity) {
    // Hand the event report to the dispatcher.
    Runnable runnable = () -> reportResumed(activity);
    MainThreadDispatcher.ensureInitialized();
    MainThreadDispatcher.dispatcher.execute(runnable, true, false);
  }

  @Override
  public final void onActivitySaveInstanceState(Activity activity, Bundle bundle) {}

  @Override
  public final void onActivityPostCreated(Activity activity, Bundle bundle) {}

  @Override
  public final void onActivityPostDestroyed(Activity activity) {}

  @Override
  public final void onActivityPostPaused(Activity activity) {}

  @Override
  public final void onActivityPostResumed(Activity activity) {}

  @Override
  public final void onActivityPostSaveInstanceState(Activity activity, Bundle bundle) {}

  @Override
  public final void onActivityPostStarted(Activity activity) {}

  @Override
  public final void onActivityPostStopped(Activity activity) {}

  @Override
  public final void onActivityPreCreated(Activity activity, Bundle bundle) {}

  @Override
  public final void onActivityPreDestroyed(Activity activity) {}

  @Override
  public final void onActivityPrePaused(Activity activity) {}

  @Override
  public final void onActivityPreResumed(Activity activity) {}

  @Override
  public final void onActivityPreSaveInstanceState(Activity activity, Bundle bundle) {}

  @Override
  public final void onActivityPreStarted(Activity activity) {}

  @Override
  public final void onActivityPreStopped(Activity activity) {}
}
