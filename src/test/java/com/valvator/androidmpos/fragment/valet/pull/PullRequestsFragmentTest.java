package com.valvator.androidmpos.fragment.valet.pull;

import static com.valvator.androidmpos.activity.base.BackendLogin.waitFor;
import static com.valvator.androidmpos.fragment.valet.ValetSession.click;
import static com.valvator.androidmpos.fragment.valet.ValetSession.row;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.valvator.androidmpos.R;
import com.valvator.androidmpos.fragment.valet.ValetSession;
import com.valvator.androidmpos.service.PullRequestCheckService;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Request, start and finish a pull: a car is requested from its ticket's actions
 * (RequestVehicle, to a delivery location), the jockey console's monitor counts it (badge and
 * notification), it shows in the pull requests list, and a jockey
 * starts (StartPull) and finishes (FinishPull) its retrieval; each screen moves on only when the
 * server accepts the step.
 */
@RunWith(RobolectricTestRunner.class)
public class PullRequestsFragmentTest {
    private ValetSession session;

    @Before
    public void openValet() throws Exception {
        session = new ValetSession();
        session.openValet();
    }

    @After
    public void stop() {
        session.stop();
    }

    @Test
    public void aRequestedCarIsFetchedAndDelivered() {
        View actions = session.openTicket("100101", "VALET_START_FRAG_TAG").getView();
        click(actions.findViewById(R.id.ll_request_pull));
        View request = session.screen("REQUEST_PULL_FRAG_TAG").getView();
        EditText location = request.findViewById(R.id.et_delivery);
        waitFor(() -> location.getText().length() > 0);
        click(request.findViewById(R.id.btn_request));
        waitFor(() -> session.screen("REQUEST_PULL_FRAG_TAG") == null);

        // The jockey console's request monitor (started by MainActivity) counts the request and
        // raises the badge and a notification.
        Intent monitor = shadowOf(session.activity).getNextStartedService();
        while (!PullRequestCheckService.class.getName().equals(monitor.getComponent().getClassName())) {
            monitor = shadowOf(session.activity).getNextStartedService();
        }
        Robolectric.buildService(PullRequestCheckService.class, monitor).create().startCommand(0, 1);
        TextView badge = session.activity.findViewById(R.id.tv_count);
        waitFor(() -> badge.getVisibility() == View.VISIBLE && Integer.parseInt("0" + badge.getText()) > 0);
        NotificationManager notifications = (NotificationManager) session.activity.getSystemService(Context.NOTIFICATION_SERVICE);
        assertEquals(1, shadowOf(notifications).getAllNotifications().size());

        // The menu's pull requests entry.
        session.activity.ToolTipFunction(12);
        Fragment requests = session.screen("PULL_REQUESTS_FRAG_TAG");
        waitFor(() -> requestedRow(requests, "100101") != null);
        click(requestedRow(requests, "100101"));
        // The app first asks the server whether the pull has started (GetVehicleRequestsNotAttended).
        waitFor(() -> session.screen("START_PULL_FRAG_TAG") != null);
        View start = session.screen("START_PULL_FRAG_TAG").getView();
        EditText startAttendant = start.findViewById(R.id.et_attendant);
        waitFor(() -> startAttendant.getText().length() > 0);
        click(start.findViewById(R.id.btn_start_finish));
        waitFor(() -> session.screen("FINISH_PULL_FRAG_TAG") != null);

        View finish = session.screen("FINISH_PULL_FRAG_TAG").getView();
        EditText finishAttendant = finish.findViewById(R.id.et_attendant);
        waitFor(() -> finishAttendant.getText().length() > 0);
        click(finish.findViewById(R.id.btn_start_finish));
        waitFor(() -> session.screen("FINISH_PULL_FRAG_TAG") == null);
    }

    private static View requestedRow(Fragment requests, String ticket) {
        for (Fragment tab : requests.getChildFragmentManager().getFragments()) {
            if (tab.getView() != null) {
                RecyclerView list = tab.getView().findViewById(R.id.rv_tickets);
                View row = list == null ? null : row(list, ticket);
                if (row != null) {
                    return row;
                }
            }
        }
        return null;
    }
}
