/*
 * Checks that a SoundDescriptor over a Robolectric-shadowed MediaPlayer ends in the started state
 * when start is called while it is already playing, and again after stop.
 */
package com.adyen.ipp.api.internal.ui.media;

import static org.junit.Assert.assertEquals;

import androidx.test.core.app.ApplicationProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;

import kotlin.Unit;

@RunWith(RobolectricTestRunner.class)
public class SoundDescriptorTest {
    @Test
    public void startPlaysAgainWhilePlayingAndAfterStop() {
        // Every media source gets a default MediaInfo, so the shadowed player can prepare without
        // a real file.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo());
        ShadowMediaPlayer[] player = {null};
        // Keeps the shadow of the player that the descriptor creates, in a one-slot array because
        // the lambda can only assign through a final reference.
        ShadowMediaPlayer.setCreateListener((mediaPlayer, shadow) -> player[0] = shadow);
        SoundDescriptor sound = new SoundDescriptor(ApplicationProvider.getApplicationContext(),
                Sound.HqTransactionApproved.INSTANCE.getResource(), false, descriptor -> Unit.INSTANCE);

        sound.start();
        // With EMULATE, a call made in a wrong state moves the shadow into its error state as a
        // real player would, so STARTED afterwards shows that the second start was a valid call.
        player[0].setInvalidStateBehavior(ShadowMediaPlayer.InvalidStateBehavior.EMULATE);
        sound.start();
        assertEquals(ShadowMediaPlayer.State.STARTED, player[0].getState());
        sound.stop();
        sound.start();
        assertEquals(ShadowMediaPlayer.State.STARTED, player[0].getState());
    }
}
