/*
 * Maps integer threat codes to named threats. TuiView sends the codes of WINDOW_OBSCURED,
 * OVERLAY_WINDOW, SCREEN_RECORDING and ACCESSIBILITY_SERVICE to TuiActivity through reportError.
 */
package com.adyen.ipp.mobile;

import com.whitecryption.annotation.FunctionGroup;

@FunctionGroup(name = "security")
public enum SecurityThreat {
    HOOK_DETECTED(0xFFFF0000),
    DEBUGGER_ATTACHED(0xFFFF0002),
    EMULATOR_DETECTED(0xFFFF0007),
    TAMPERED_APP(0xFFFF0011),

    OVERLAY_WINDOW(0xFFFFF000),
    ACCESSIBILITY_SERVICE(0xFFFFF001),
    SCREEN_RECORDING(0xFFFFF002),
    WINDOW_OBSCURED(0xFFFFF003),
    ROOT_DETECTED(0xFFFFF004),
    PROCESS_INJECTION(0xFFFFF005),
    DEVICE_TAMPERING(0xFFFFF006),
    MULTI_WINDOW(0xFFFFF007),

    NONE(0xFFFFFFFF);

    private int code;
    SecurityThreat(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }

    /**
     * Scans every constant; a code that matches none yields NONE, and since all codes differ, at
     * most one constant can match.
     */
    public static SecurityThreat fromCode(int code) {
      SecurityThreat threat = NONE;
      for (SecurityThreat t: SecurityThreat.values()) {
        if (t.getCode() == code) {
          threat = t;
        }
      }
      return threat;
    }
}
