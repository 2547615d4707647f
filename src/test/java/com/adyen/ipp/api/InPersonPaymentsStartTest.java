package com.adyen.ipp.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.startup.AppInitializer;
import androidx.startup.StartupException;
import androidx.test.core.app.ApplicationProvider;

import com.adyen.ipp.api.initialization.InitializationState;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The payment SDK's entry, run as androidx.startup runs it from the manifest: InPersonPayments
 * starts initializing and stops where it first needs the SDK's native core (ipp_c, not in the
 * tree), the logger it makes; the SDK stays uninitialized.
 */
@RunWith(RobolectricTestRunner.class)
public class InPersonPaymentsStartTest {
    @Test
    public void theSdkEntryRunsUntilItNeedsItsNativeCore() {
        Throwable cause = null;
        try {
            AppInitializer.getInstance(ApplicationProvider.getApplicationContext())
                    .initializeComponent(InPersonPaymentsInitializer.class);
        } catch (StartupException e) {
            cause = e.getCause();
        }
        assertTrue(cause instanceof UnsatisfiedLinkError);
        assertTrue(cause.getMessage().contains("ipp_c"));
        assertEquals(InitializationState.AwaitingInitialization.INSTANCE, InPersonPayments.initialized().getValue());
    }
}
