/*
 * Runs two check-in flows on a ValetSession that is opened before each test and stopped after it:
 * a new ticket typed into the check-in form with one camera photo, and an existing ticket opened
 * for editing. Saved results are read back from the backend with session.record. The ticket is
 * found by its typed plate, and the image by the ticket number the server assigned, so the photo
 * lookup can only start once the ticket lookup has succeeded. The camera step runs with the
 * PictureCamera shadow named in @Config.
 */
package com.valvator.androidmpos.fragment.valet.newvalet;

import static com.valvator.androidmpos.activity.base.BackendLogin.waitFor;
import static com.valvator.androidmpos.fragment.valet.ValetSession.click;
import static com.valvator.androidmpos.fragment.valet.ValetSession.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.valvator.androidmpos.R;
import com.valvator.androidmpos.activity.valet.PhotoCaptureActivity;
import com.valvator.androidmpos.fragment.valet.PictureCamera;
import com.valvator.androidmpos.fragment.valet.ValetSession;
import com.valvator.androidmpos.widget.ImageCarousel;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowEnvironment;

/**
 * Check in a car: a new ticket with the car's plate and names and a photo taken with the
 * device's camera (PhotoCaptureActivity) is saved (setDropOffQuickOnDemand), and its photo is
 * stored and uploaded (zSaveDamageImagesWithHeaders) under the new ticket.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = PictureCamera.class)
public class ValetFragmentTest {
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
    public void aNewTicketIsSavedWithItsPhoto() {
        click(session.activity.findViewById(R.id.fab_valet));
        ValetFragment checkIn = (ValetFragment) session.screen("VALET_EVENT_FRAG_TAG");
        View form = checkIn.getView();
        ((EditText) form.findViewById(R.id.txtLicensePlateTag)).setText("7TEST77");
        ((EditText) form.findViewById(R.id.txtFirstName)).setText("Pat");
        ((EditText) form.findViewById(R.id.txtLastName)).setText("Rivera");

        // The photo: the carousel's first tile opens the camera screen.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // Mounted storage, the public downloads directory and the camera and storage permissions
        // are all set up before the carousel tile is clicked, since the photo flow starts on that
        // click.
        Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).mkdirs();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        ImageCarousel carousel = form.findViewById(R.id.valet_imageCarousel);
        click(carousel.getChildAt(0));
        // The click must start PhotoCaptureActivity. The intent is taken from the activity's queue
        // of started activities, and its component is checked before takePhoto is handed that same
        // intent.
        Intent camera = shadowOf(session.activity).getNextStartedActivity();
        assertEquals(PhotoCaptureActivity.class.getName(), camera.getComponent().getClassName());
        PhotoCaptureActivity capture = PictureCamera.takePhoto(camera);
        // Accept is clicked only after the carousel holds exactly one photo.
        waitFor(() -> carousel.getVehiclePhotos().size() == 1);
        click(capture.findViewById(R.id.pc_accept_btn));

        click(form.findViewById(R.id.btnSave));
        // The saved ticket is looked up in the backend's valetTickets records by the typed plate.
        // The typed last name Rivera is expected back in upper case, and the record's xactionid
        // becomes the key for the images lookup.
        waitFor(() -> session.record("valetTickets", "tag", "7TEST77") != null);
        JsonObject ticket = session.record("valetTickets", "tag", "7TEST77");
        assertEquals("RIVERA", ticket.get("lastname").getAsString());
        String number = ticket.get("xactionid").getAsString();
        waitFor(() -> session.record("images", "xactionId", number) != null);
        // A size above zero shows that the stored image for the new ticket is not empty.
        assertTrue(session.record("images", "xactionId", number).get("size").getAsInt() > 0);
    }

    /** With the seed's Services setting "1", an open ticket's edit screen loads its details. */
    @Test
    public void anOpenTicketLoadsForEditingWithServicesOn() {
        // The edit entry on ticket 100101's actions opens the check-in screen under
        // VALET_EVENT_FRAG_TAG. Success is the plate field showing 5KLM432 once the ticket's
        // details have loaded.
        click(session.openTicket("100101", "VALET_START_FRAG_TAG").getView().findViewById(R.id.ll_edit));
        EditText tag = session.screen("VALET_EVENT_FRAG_TAG").getView().findViewById(R.id.txtLicensePlateTag);
        waitFor(() -> "5KLM432".contentEquals(tag.getText()));
    }
}
