/*
 * Checks that play on a stopped service plays the first song of a seeded library, and that PAUSE
 * then pauses it. Robolectric only records the intents that AppConfig sends, so the test pops them
 * in send order, INIT then PLAYPAUSE, and feeds each one to a single ServiceController. The
 * results are read from MusicService's static fields and from the shadow of its MediaPlayer.
 */
package musicplayer.audioplayer.mp3player.musicapps.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import app.playback.AppConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import start.SampleLibrary;

@RunWith(RobolectricTestRunner.class)
public class MusicServiceTest {
    private static final String ACTION = "musicplayer.audioplayer.mp3player.musicapps.action.";

    @Test
    public void initThenPlayPausePlaysTheFirstSong() {
        SampleLibrary.insert();
        Application app = RuntimeEnvironment.getApplication();

        // What the mini player's play button sends when the service is not running.
        AppConfig.sendIntent(app, ACTION + "INIT");
        AppConfig.sendIntent(app, ACTION + "PLAYPAUSE");
        // The first recorded intent is INIT, and its component shows that the actions are
        // addressed to MusicService.
        Intent init = shadowOf(app).getNextStartedService();
        assertEquals(MusicService.class.getName(), init.getComponent().getClassName());
        // create runs once, and each startCommand delivers one intent to the same instance with
        // start ids 1, 2 and 3.
        ServiceController<MusicService> service = Robolectric.buildService(MusicService.class, init).create().startCommand(0, 1);
        service.withIntent(shadowOf(app).getNextStartedService()).startCommand(0, 2);

        assertTrue(MusicService.isPlaying());
        // 5 is every song that SampleLibrary inserted.
        assertEquals(5, MusicService.queue.size());
        assertEquals("Morning Light", MusicService.currentTrack.getTitle());
        assertEquals(ShadowMediaPlayer.State.STARTED, shadowOf(MusicService.mediaPlayer).getState());
        // Matches the path that SampleLibrary gave media info for, built from MUSIC, the folder
        // and the title.
        assertEquals(DataSource.toDataSource(SampleLibrary.MUSIC + "Rock/Morning Light.mp3"), shadowOf(MusicService.mediaPlayer).getDataSource());

        service.withIntent(new Intent(ACTION + "PAUSE")).startCommand(0, 3);
        assertEquals(ShadowMediaPlayer.State.PAUSED, shadowOf(MusicService.mediaPlayer).getState());
    }
}
