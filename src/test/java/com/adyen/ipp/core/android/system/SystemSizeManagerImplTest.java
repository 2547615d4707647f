/*
 * Checks that SystemSizeManagerImpl recomputes its display-width stream on a configuration change,
 * starting from a 360 by 640 dp screen and switching to 800 by 1280 dp.
 */
package com.adyen.ipp.core.android.system;

import static org.junit.Assert.assertNotEquals;

import androidx.test.core.app.ApplicationProvider;

import com.adyen.ipp.core.api.android.system.SystemPropertiesManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
public class SystemSizeManagerImplTest {
    @Test
    public void aConfigurationChangeUpdatesTheSizeStreams() {
        // The unconfined dispatcher runs the manager's coroutine work on the calling thread, so
        // stream values are current as soon as each call returns. The properties manager reports
        // an upright, light-mode, portrait device.
        SystemSizeManagerImpl manager = new SystemSizeManagerImpl(ApplicationProvider.getApplicationContext(),
                CoroutineScopeKt.CoroutineScope(Dispatchers.getUnconfined()), new SystemPropertiesManager() {
                    @Override public int getDeviceRotation() { return 0; }
                    @Override public boolean getDeviceIsLandscape() { return false; }
                    @Override public boolean getDeviceIsInDarkMode() { return false; }
                }, log -> { });
        float width = manager.getDisplayWidthInInchesStream().getValue();

        // The new qualifiers change the app's resources, and onConfigurationChanged is then called
        // directly so that the manager reads them.
        RuntimeEnvironment.setQualifiers("w800dp-h1280dp");
        manager.onConfigurationChanged();

        // The two widths must differ by more than 0.01 inch.
        assertNotEquals(width, manager.getDisplayWidthInInchesStream().getValue(), 0.01f);
    }
}
