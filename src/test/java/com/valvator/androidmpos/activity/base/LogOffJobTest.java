/*
 * Opens MainActivity as ADMIN through an EventSession whose seed step does nothing, presses log
 * out, and expects LoginActivity to be the next activity started.
 */
package com.valvator.androidmpos.activity.base;

import static org.junit.Assert.assertEquals;

import com.valvator.androidmpos.activity.main.EventSession;
import com.valvator.androidmpos.activity.main.MainActivity;
import org.junit.Test;

public class LogOffJobTest extends SetupJobs {
    @Test
    public void behindTheLicenceCheckTheDataLoadOpensMainActivityAndLogOffReturnsToLogin() throws Exception {
        session = new EventSession(seed -> { });
        MainActivity main = session.open("ADMIN", "admin123");
        main.logOutPressed();
        assertEquals(LoginActivity.class.getName(), nextStarted(main).getComponent().getClassName());
    }
}
