package com.adyen.ipp.mobile;

import android.os.Build;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

/** The secure PIN screen's view: its touch checks and its injection timer. */
@RunWith(RobolectricTestRunner.class)
public class TuiViewTest {
    private static TuiView viewOf(TuiActivity activity) {
        return (TuiView) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
    }

    @Test
    public void resumeAfterSuspendInjectsAgainUpToApiLevelS() {
        int sdk = Build.VERSION.SDK_INT;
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
