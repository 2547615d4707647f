/*
 * Full-screen view that draws a bitmap supplied from outside and turns touches into DOWN, MOVE and
 * UP records for TuiActivity.recordEvent, stamped in wall-clock milliseconds. Every touch first
 * runs several TuiActivity checks, and each failure is recorded as a threat code through the same
 * path. Only one pointer is followed at a time. On Android S and older, a Timer started by resume
 * injects a synthetic touch every two seconds while no pointer is down, and onTouchEvent drops it
 * by matching coordinates.
 */
package com.adyen.ipp.mobile;

import android.app.Instrumentation;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Point;
import android.graphics.Rect;
import android.os.Build;
import android.os.SystemClock;
import android.util.Log;
import android.view.InputDevice;
import android.view.MotionEvent;
import android.view.View;

import com.whitecryption.annotation.FunctionGroup;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;

class TuiView extends View {
  private TuiActivity core;
  private Bitmap bitmap;
  private Point screenSize;
  private Timer timer;
  private long timeOffset;
  public static final String LOG_TAG = "SecurePIN.TVU";
  public static final int DOWN = 1;
  public static final int UP = 2;
  public static final int MOVE = 3;
  private Point lastInjectedPoint;
  private boolean suspended = false;
  private Integer activePointerId = null;

  public TuiView(final TuiActivity core) {
    super(core);
    this.core = core;

    //
    // prepare double-buffering bitmap
    //
    screenSize = TuiActivity.getScreenSize();
    // Screen-sized off-screen bitmap filled opaque white, so onDraw has content before the first
    // updateBitmap.
    bitmap = Bitmap.createBitmap(screenSize.x, screenSize.y, Bitmap.Config.ARGB_8888);
    bitmap.eraseColor(0xFFFFFFFF);
    // Wall clock minus uptime; adding this to a MotionEvent time, which counts uptime, gives
    // wall-clock milliseconds.
    timeOffset = System.currentTimeMillis() - SystemClock.uptimeMillis();

    // Newer releases get no Timer, so resume schedules nothing and no touches are injected.
    if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.S) {
      timer = new Timer();
    }
  }

  @FunctionGroup(name = "highspeed")
  public void updateBitmap(final Bitmap bitmap) {
    // Keeps an immutable copy, so the caller may change or recycle its own bitmap afterwards;
    // invalidate makes onDraw show the copy.
    this.bitmap = bitmap.copy(bitmap.getConfig(), false);
    this.invalidate();
  }

  @FunctionGroup(name = "security")
  void reportError(final int code, final int x, final int y, final long timestamp) {
    Log.e(LOG_TAG, "Signal error:" + code);
    // Error codes share recordEvent with the DOWN, MOVE and UP constants, passed with the given
    // coordinates, which onTouchEvent sets to zero.
    core.recordEvent(code, x, y, timestamp);
  };

  @FunctionGroup(name = "security")
  void suspend() {
    if (timer != null) {
      timer.cancel();
    }

    suspended = true;
    invalidate();
  }

  @FunctionGroup(name = "security")
  void stopInjection() {
    if (timer != null) {
      timer.cancel();
    }

    invalidate();
  }

  @FunctionGroup(name = "security")
  void resume() {
    if (timer != null) {
        // suspend and stopInjection cancel the Timer, and a cancelled Timer takes no task: each
        // resume schedules on a fresh one.
        timer.cancel();
        timer = new Timer();
        timer.schedule(new InjectionTask(), 0, 2000); // 2 seconds between injections
    }

    suspended = false;
    activePointerId = null;
    invalidate();
  }

  @FunctionGroup(name = "security")
  Bitmap createBitmap() {
    // Also refreshes screenSize, which InjectionTask uses as the range for its random points.
    screenSize = TuiActivity.getScreenSize();
    return Bitmap.createBitmap(screenSize.x, screenSize.y, Bitmap.Config.ARGB_8888);
  }

  /*
  ===============================================================================
  Callbacks from Android
   */
  @Override
  @FunctionGroup(name = "security")
  public boolean onTouchEvent(final MotionEvent event) {
    final long timeStamp = event.getEventTime() + timeOffset;
    // log touches with obscured windows
    if ((event.getFlags() & (MotionEvent.FLAG_WINDOW_IS_PARTIALLY_OBSCURED | MotionEvent.FLAG_WINDOW_IS_OBSCURED)) != 0){
      Log.d(LOG_TAG, "TuiView: detected " + ((event.getFlags() & MotionEvent.FLAG_WINDOW_IS_OBSCURED) != 0 ? "FLAG_WINDOW_IS_OBSCURED" : "FLAG_WINDOW_IS_PARTIALLY_OBSCURED"));
      Log.d(LOG_TAG, "...ignored because security checks are DISABLED");
    }

    // Check a few more indicators for illegal activity
    core.hideSystemBars();
    if (!TuiActivity.checkSecureFlag(core)) {
      reportError(SecurityThreat.WINDOW_OBSCURED.getCode(), 0, 0, timeStamp);
    }
    if (!TuiActivity.checkDeveloperMode(getContext())) {
      reportError(SecurityThreat.OVERLAY_WINDOW.getCode(), 0, 0, timeStamp);
    }
    if (!TuiActivity.checkScreenshotCapability(getContext())) {
      reportError(SecurityThreat.SCREEN_RECORDING.getCode(), 0, 0, timeStamp);
    }
    if (!TuiActivity.checkAccessibility(getContext())) {
      reportError(SecurityThreat.ACCESSIBILITY_SERVICE.getCode(), 0, 0, timeStamp);
    }

    //
    // Collect event details.
    //
    final int pointerIndex = event.getActionIndex(); // for ACTION_DOWN, ACTION_POINTER_DOWN, ACTION_UP, and ACTION_POINTER_UP
    // For ACTION_MOVE the action index is 0, so a move is judged by the first pointer in the
    // event.
    final int pointerId = event.getPointerId(pointerIndex);
    final int x = (int) event.getX(pointerIndex);
    final int y = (int) event.getY(pointerIndex);

    // discard intermediate touches (from TuiView.InjectionTask.run)
    if (lastInjectedPoint != null && x == lastInjectedPoint.x && y == lastInjectedPoint.y) {
      // Clearing the point means a later real touch at the same coordinates is processed normally.
      lastInjectedPoint = null; // only discard once
      return false;
    }

    // While a pointer is active, events for any other pointer id are rejected, e.g. a second
    // finger's ACTION_POINTER_DOWN.
    if (activePointerId != null && activePointerId != pointerId) {
      return false;
    }

    switch (event.getActionMasked()) {
      case MotionEvent.ACTION_DOWN: // primary pointer touch
      case MotionEvent.ACTION_POINTER_DOWN: // additional pointer touch
        activePointerId = pointerId;
        core.recordEvent(DOWN, x, y, timeStamp);
        return true;

      case MotionEvent.ACTION_MOVE:
        // ignore movement without an active pointer
        if (activePointerId == null) {
          return false;
        }
        core.recordEvent(MOVE, x, y, timeStamp);
        return true;

      case MotionEvent.ACTION_CANCEL:
      case MotionEvent.ACTION_UP:
      case MotionEvent.ACTION_POINTER_UP:
        // An up or cancel with no active pointer records nothing, so every recorded UP follows a
        // recorded DOWN.
        if (activePointerId == null) {
          return false;
        }
        activePointerId = null;
        core.recordEvent(UP, x, y, timeStamp);
        return true;
    }

    // ignore
    return false;
  }

  /*
  ===============================================================================
  Background thread: inject synthetic touches.
   */
  class InjectionTask extends TimerTask {
    /**
     * Runs on the Timer thread and shares activePointerId and lastInjectedPoint with onTouchEvent
     * on the UI thread.
     */
    private final Random random = new Random();
    private final Instrumentation instrumentation = new Instrumentation();

    @Override
    public void run() {
      // Injects only while no finger is tracked, so a synthetic DOWN never lands in the middle of
      // a real touch.
      if (activePointerId == null) {
        if (lastInjectedPoint != null) {
          // The point is still set only if onTouchEvent never received the previous injected
          // touch.
          Log.d(LOG_TAG, "Previous touch event not caught!");
        }

        // inject a synthetic touch somewhere on the TUI area
        lastInjectedPoint = new Point(
                random.nextInt(screenSize.x),
                random.nextInt(screenSize.y));

        MotionEvent event = MotionEvent.obtain(
                SystemClock.uptimeMillis(), SystemClock.uptimeMillis(),
                MotionEvent.ACTION_DOWN, lastInjectedPoint.x, lastInjectedPoint.y, 0);
        if (event != null) {
          event.setSource(InputDevice.SOURCE_TOUCHSCREEN);
        }
        try {
            // synchronously
            instrumentation.sendPointerSync(event);
        } catch (SecurityException se) {
          // Clearing the point after a failed send stops onTouchEvent from discarding a real touch
          // at those coordinates.
          lastInjectedPoint = null;
          Log.d(LOG_TAG, "TuiView: couldn't inject touch event due to security exception, likely due to hitting an overlay");
          Log.d(LOG_TAG, "...ignored because security checks are DISABLED");
        } catch (Exception e) {
          lastInjectedPoint = null;
          Log.d(LOG_TAG, "Touch event could not be sent");
        }
      }
    }
  }

  @Override
  @FunctionGroup(name = "speed")
  protected void onDraw(final Canvas canvas) {
    // block out gestures on the edges of TUI window
    List<Rect> exclude = new ArrayList<Rect>();
    // For example, a 1080-pixel-wide screen gives full-height exclusion strips from 0 to 135 and
    // from 945 to 1080, so system edge gestures do not act there.
    Rect edge = new Rect(0, 0, TuiActivity.getScreenSize().x / 8, TuiActivity.getScreenSize().y);
    exclude.add(edge);
    edge = new Rect(TuiActivity.getScreenSize().x - (TuiActivity.getScreenSize().x / 8), 0, TuiActivity.getScreenSize().x, TuiActivity.getScreenSize().y);
    exclude.add(edge);
    setSystemGestureExclusionRects(exclude);
    // Drawn at the origin with no scaling.
    canvas.drawBitmap(bitmap, 0, 0, null);
  }

}
