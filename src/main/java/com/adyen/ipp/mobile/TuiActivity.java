package com.adyen.ipp.mobile;

import android.app.Activity;
import android.content.Context;
import android.graphics.Point;
import android.os.Bundle;
import android.provider.Settings;
import android.view.WindowInsets;
import android.view.WindowInsetsController;
import android.view.WindowManager;
import android.view.accessibility.AccessibilityManager;

import com.whitecryption.annotation.FunctionGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * The secure PIN screen: hosts a TuiView and keeps the touch events it records for the PIN
 * engine, in the order they came. The SecurePin protections (SecurePin.PROTECTION_*) are bit flags:
 * enableProtection enforces them, enableChecks leaves them to the view's checks only.
 */
public class TuiActivity extends Activity {
  private static Context appContext;
  private static TuiActivity current;
  private static int protections;
  private static int[] animations = new int[4];

  /** Recorded events: code (TuiView.DOWN, MOVE, UP or a SecurityThreat code), x, y, timestamp. */
  final List<long[]> events = new ArrayList<>();

  @FunctionGroup(name = "speed")
  static void setContext(final Context context) {
    appContext = context.getApplicationContext();
  }

  @FunctionGroup(name = "speed")
  static void setAnimations(final int pnxCode, final int pnxDelay, final int pnxStartDelay, final int pnxTotal) {
    animations = new int[] {pnxCode, pnxDelay, pnxStartDelay, pnxTotal};
  }

  @FunctionGroup(name = "speed")
  static void enableProtection(final int checkOptions) {
    protections |= checkOptions;
  }

  @FunctionGroup(name = "speed")
  static void enableChecks(final int checkOptions) {
    protections &= ~checkOptions;
  }

  /** Ends the PIN screen that is showing, if any. */
  @FunctionGroup(name = "speed")
  static void cancelPin() {
    final TuiActivity activity = current;
    if (activity != null) {
      activity.finish();
    }
  }

  /** The full size of the default display, in pixels. */
  static Point getScreenSize() {
    final Point size = new Point();
    final WindowManager windowManager = (WindowManager) appContext.getSystemService(Context.WINDOW_SERVICE);
    windowManager.getDefaultDisplay().getRealSize(size);
    return size;
  }

  /** False when screen recording protection is enforced and the window is not secure. */
  static boolean checkSecureFlag(final Activity activity) {
    return (protections & SecurePin.PROTECTION_SCREEN_RECORDING) == 0
        || (activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_SECURE) != 0;
  }

  /** False when the developer options are on. */
  static boolean checkDeveloperMode(final Context context) {
    return Settings.Global.getInt(context.getContentResolver(), Settings.Global.DEVELOPMENT_SETTINGS_ENABLED, 0) == 0;
  }

  /** False when screen recording protection is enforced and screenshots of this app are allowed. */
  static boolean checkScreenshotCapability(final Context context) {
    return (protections & SecurePin.PROTECTION_SCREEN_RECORDING) == 0
        || current == null
        || (current.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_SECURE) != 0;
  }

  /** False when accessibility protection is enforced and an accessibility service is on. */
  static boolean checkAccessibility(final Context context) {
    final AccessibilityManager manager = (AccessibilityManager) context.getSystemService(Context.ACCESSIBILITY_SERVICE);
    return (protections & SecurePin.PROTECTION_ACCESSIBILITY) == 0 || manager == null || !manager.isEnabled();
  }

  @Override
  protected void onCreate(final Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    if (appContext == null) {
      setContext(this);
    }
    if ((protections & SecurePin.PROTECTION_SCREEN_RECORDING) != 0) {
      getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE);
    }
    current = this;
    setContentView(new TuiView(this));
  }

  @Override
  protected void onDestroy() {
    if (current == this) {
      current = null;
    }
    super.onDestroy();
  }

  @FunctionGroup(name = "security")
  void recordEvent(final int code, final int x, final int y, final long timestamp) {
    synchronized (events) {
      events.add(new long[] {code, x, y, timestamp});
    }
  }

  @FunctionGroup(name = "security")
  void hideSystemBars() {
    final WindowInsetsController controller = getWindow().getInsetsController();
    if (controller != null) {
      controller.hide(WindowInsets.Type.systemBars());
    }
  }
}
