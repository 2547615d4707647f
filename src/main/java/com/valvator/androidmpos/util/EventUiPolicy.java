/*
 * Pure static rules that decide whether to use the modern payment UI and the modern event layout,
 * and whether to enable the permit scanner, from flags the caller supplies.
 */
package com.valvator.androidmpos.util;

public final class EventUiPolicy {

    private EventUiPolicy() {
    }

    public static boolean useModernPaymentUi(boolean modernLayoutEnabled, boolean legacyPaymentRequested) {
        return modernLayoutEnabled && !legacyPaymentRequested;
    }

    /**
     * Decision order: if the base feature is off, the result is false. Without event-specific
     * flags, the global legacy request decides. With those flags, permit mode forces true, and
     * otherwise the legacy request decides again. For example, base on, flags available, permit
     * mode and legacy requested gives true; the same without permit mode gives false.
     */
    public static boolean useModernEventLayout(boolean baseFeatureEnabled,
                                               boolean globalLegacyPaymentRequested,
                                               boolean eventPermitModeUsed,
                                               int venueType,
                                               boolean eventSpecificFeatureFlagsAvailable) {
        if (!baseFeatureEnabled) {
            return false;
        }

        if (!eventSpecificFeatureFlagsAvailable) {
            return useModernPaymentUi(baseFeatureEnabled, globalLegacyPaymentRequested);
        }

        if (eventPermitModeUsed) {
            return true;
        }

        return useModernPaymentUi(baseFeatureEnabled, globalLegacyPaymentRequested);
    }

    /**
     * The scanner stays enabled whenever the modern layout or permit mode is off. Only with both
     * on does it also need airplane mode off and the permit scan feature on. For example, modern
     * layout plus permit mode with airplane mode active gives false.
     */
    public static boolean shouldEnablePermitScanner(boolean useModernEventLayout,
                                                    boolean airplaneModeActive,
                                                    boolean eventPermitModeUsed,
                                                    boolean permitScanFeatureEnabled) {
        if (!useModernEventLayout || !eventPermitModeUsed) {
            return true;
        }
        return !airplaneModeActive && permitScanFeatureEnabled;
    }
}
