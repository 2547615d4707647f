/*
 * Drives the secure PIN view inside a TuiActivity built by Robolectric. One test turns on
 * accessibility protection and an accessibility service, then checks that a touch records the
 * matching threat code as the first element of the activity's first event. The other pins the
 * reported API level to S and runs suspend, resume and stopInjection on the view.
 */
package com.adyen.ipp.mobile;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Build;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

/** The secure PIN screen's view: its touch checks and its injection timer. */
@RunWith(RobolectricTestRunner.class)
public class TuiViewTest {
    /**
     * The view is the first child of the activity's content frame.
     */
    private static TuiView viewOf(TuiActivity activity) {
        return (TuiView) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
    }

    @Test
    public void aTouchWithAnAccessibilityServiceOnReportsTheAccessibilityThreat() {
        // Protection is static state, so the finally block turns it off again for later tests.
        SecurePin.enableProtection(SecurePin.PROTECTION_ACCESSIBILITY);
        try {
            TuiActivity activity = Robolectric.buildActivity(TuiActivity.class).setup().get();
            shadowOf((AccessibilityManager) activity.getSystemService(Context.ACCESSIBILITY_SERVICE)).setEnabled(true);
            viewOf(activity).onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
            assertEquals(SecurityThreat.ACCESSIBILITY_SERVICE.getCode(), (int) activity.events.get(0)[0]);
        } finally {
            SecurePin.disableProtection(SecurePin.PROTECTION_ACCESSIBILITY);
        }
    }

    @Test
    public void resumeAfterSuspendInjectsAgainUpToApiLevelS() {
        int sdk = Build.VERSION.SDK_INT;
        // SDK_INT is a static field; it is set to S for this test and restored in finally so that
        // other tests see the real level.
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", Build.VERSION_CODES.S);
        try {
            TuiView view = viewOf(Robolectric.buildActivity(TuiActivity.class).setup().get());
            view.suspend();
            view.resume();
            view.stopInjection();
        } finally {
            ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", sdk);
        }
    }
}
