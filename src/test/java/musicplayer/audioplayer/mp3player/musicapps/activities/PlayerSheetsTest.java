/*
 * Drives the player screen's equaliser and playback speed sheets against a real MusicService
 * started the way the mini player starts it, then reads the service's static equalizer and media
 * player to see what the sheets did. Two shadows stand in for framework parts Robolectric leaves
 * empty: PresetEqualizer answers preset queries and applies a preset's band levels when one is
 * chosen, and SpeedMediaPlayer remembers the last PlaybackParams. Each test resets MusicService's
 * static state before play(), opens a sheet from a freshly built TrackActivity, acts on its views,
 * and may call restart() or send() to check that settings outlive a new song or a new service.
 */
package musicplayer.audioplayer.mp3player.musicapps.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.media.MediaPlayer;
import android.media.PlaybackParams;
import android.media.audiofx.Equalizer;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.Switch;

import androidx.fragment.app.DialogFragment;

import com.google.android.material.tabs.TabLayout;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Optional;

import app.playback.AppConfig;
import musicplayer.audioplayer.mp3player.musicapps.R;
import musicplayer.audioplayer.mp3player.musicapps.databases.SongsDatabase;
import musicplayer.audioplayer.mp3player.musicapps.services.MusicService;
import start.SampleLibrary;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEqualizer;
import org.robolectric.shadows.ShadowMediaPlayer;

/** The player screen's equaliser and playback speed sheets, over the playing service. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {PlayerSheetsTest.PresetEqualizer.class, PlayerSheetsTest.SpeedMediaPlayer.class})
public class PlayerSheetsTest {
    private static final String ACTION = "musicplayer.audioplayer.mp3player.musicapps.action.";
    // Band levels of preset 0 (Rock) and preset 1 (Pop), one per band; PresetEqualizer copies a
    // row onto the bands when that preset is chosen, and the tests compare the bands against these
    // rows.
    private static final short[][] PRESETS = {{500, 300, -100, 300, 500}, {-200, 100, 500, 100, -200}};

    /** Robolectric's equaliser has no presets: this one has Rock and Pop, which set every band's level. */
    @Implements(Equalizer.class)
    public static class PresetEqualizer extends ShadowEqualizer {
        @RealObject
        Equalizer equalizer;

        /**
         * Every request is matched by its exact bytes: key 7 answers with the preset count (2),
         * key 1 with the band level range -1500 to 1500, and key 8 followed by an index answers
         * with that preset's name. Any other request falls through to Robolectric's defaults.
         */
        @Override
        protected Optional<ByteBuffer> getDefaultParameter(ByteBuffer parameter) {
            if (parameter.equals(ints(7))) {
                return Optional.of(shorts((short) PRESETS.length));
            } else if (parameter.equals(ints(1))) {
                return Optional.of(shorts((short) -1500, (short) 1500));
            } else if (parameter.equals(ints(8, 0)) || parameter.equals(ints(8, 1))) {
                // The name is returned as raw ISO-8859-1 bytes with no terminator, so ints(8, 0)
                // gives "Rock" and ints(8, 1) gives "Pop".
                return Optional.of(ByteBuffer.wrap((parameter.equals(ints(8, 0)) ? "Rock" : "Pop").getBytes(StandardCharsets.ISO_8859_1)));
            }
            return super.getDefaultParameter(parameter);
        }

        @Implementation
        @Override
        protected int native_setParameter(int psize, byte[] param, int vsize, byte[] value) {
            // The parent stores the value first, so the preset number stays readable through
            // getCurrentPreset; band levels are set only afterwards.
            int status = super.native_setParameter(psize, param, vsize, value);
            // Wrapping only the first psize bytes makes equals compare just the key, so only key 6
            // (choosing a preset) applies levels.
            if (ByteBuffer.wrap(param, 0, psize).equals(ints(6))) {
                // The value's first short, read in native order, is the preset index: 1 selects
                // {-200, 100, 500, 100, -200}; an index outside 0 to 1 would throw here.
                short[] levels = PRESETS[ByteBuffer.wrap(value).order(ByteOrder.nativeOrder()).getShort(0)];
                for (short band = 0; band < levels.length; band++) {
                    equalizer.setBandLevel(band, levels[band]);
                }
            }
            return status;
        }

        /**
         * Packs the ints in native byte order and flips, so position 0 and limit at the end make
         * ByteBuffer.equals compare exactly these bytes with a request.
         */
        private static ByteBuffer ints(int... values) {
            ByteBuffer buffer = ByteBuffer.allocate(4 * values.length).order(ByteOrder.nativeOrder());
            for (int value : values) {
                buffer.putInt(value);
            }
            // The cast keeps this compiling whether flip returns Buffer or ByteBuffer.
            return (ByteBuffer) buffer.flip();
        }

        private static ByteBuffer shorts(short... values) {
            ByteBuffer buffer = ByteBuffer.allocate(2 * values.length).order(ByteOrder.nativeOrder());
            for (short value : values) {
                buffer.putShort(value);
            }
            return (ByteBuffer) buffer.flip();
        }
    }

    /** Robolectric's player keeps no playback params: this one keeps the last ones set. */
    @Implements(MediaPlayer.class)
    public static class SpeedMediaPlayer extends ShadowMediaPlayer {
        /**
         * Null until setPlaybackParams runs; the speed tests null it again to catch whether a
         * later step sets it anew.
         */
        PlaybackParams params;

        @Implementation
        protected void setPlaybackParams(PlaybackParams params) {
            this.params = params;
        }

        @Implementation
        protected PlaybackParams getPlaybackParams() {
            return params;
        }
    }

    private final Application app = RuntimeEnvironment.getApplication();
    private ServiceController<MusicService> service;

    @Before
    public void start() {
        // MusicService and the database keep static state between tests, so each test starts with
        // no queue, no track, no player, no equalizer and a fresh sample library.
        SongsDatabase.instance = null;
        MusicService.queue.clear();
        MusicService.currentTrack = null;
        MusicService.isInitialized = false;
        // A player left by another test class has no speed shadow.
        MusicService.mediaPlayer = null;
        MusicService.equalizer = null;
        SampleLibrary.insert();
    }

    @After
    public void end() {
        service.destroy();
    }

    /** What the mini player's play button sends: the first song plays. */
    private void play() {
        // Robolectric only records these start requests; they are replayed into a built service
        // below, INIT before PLAYPAUSE so the queue exists before play.
        AppConfig.sendIntent(app, ACTION + "INIT");
        AppConfig.sendIntent(app, ACTION + "PLAYPAUSE");
        // The first recorded intent (INIT) creates the service and runs as start id 1; the second
        // (PLAYPAUSE) follows as start id 2 and starts the first song.
        service = Robolectric.buildService(MusicService.class, shadowOf(app).getNextStartedService()).create().startCommand(0, 1);
        service.withIntent(shadowOf(app).getNextStartedService()).startCommand(0, 2);
    }

    // Destroys the service and plays again, so whatever survives must come from saved settings,
    // not from the old service object.
    private void restart() {
        service.destroy();
        play();
    }

    private void send(String action) {
        service.withIntent(new Intent(ACTION + action)).startCommand(0, 3);
    }

    private static View openSheet(TrackActivity player, String tag) {
        // Running the main looper commits the pending fragment transaction; without it
        // findFragmentByTag finds nothing and the cast target is null.
        shadowOf(Looper.getMainLooper()).idle();
        return ((DialogFragment) player.getSupportFragmentManager().findFragmentByTag(tag)).getDialog().findViewById(android.R.id.content);
    }

    private View openEqualizer() {
        TrackActivity player = Robolectric.buildActivity(TrackActivity.class).setup().get();
        player.findViewById(R.id.activity_track_equalizer).performClick();
        return openSheet(player, "CustomBottomSheetDialogFragment");
    }

    private static void pickPreset(View sheet, int position) {
        ((TabLayout) sheet.findViewById(R.id.main_tabs_holder_items)).getTabAt(position).view.performClick();
    }

    // Reads every band of the service's equaliser into an array, in band order, for comparison
    // with a PRESETS row.
    private static short[] levels() {
        short[] levels = new short[MusicService.equalizer.getNumberOfBands()];
        for (short band = 0; band < levels.length; band++) {
            levels[band] = MusicService.equalizer.getBandLevel(band);
        }
        return levels;
    }

    @Test
    public void presetAndSwitchActOnTheServicesEqualizer() {
        play();
        View sheet = openEqualizer();
        // The equaliser starts switched off.
        assertFalse(MusicService.equalizer.getEnabled());

        ((Switch) sheet.findViewById(R.id.idSwitchOnOfEqualizer)).performClick();
        assertTrue(MusicService.equalizer.getEnabled());
        pickPreset(sheet, 1);
        // Choosing tab 1 reaches native_setParameter with key 6, so both the preset number and
        // Pop's levels show on the equaliser.
        assertEquals(1, MusicService.equalizer.getCurrentPreset());
        assertEquals(Arrays.toString(PRESETS[1]), Arrays.toString(levels()));

        ((Switch) sheet.findViewById(R.id.idSwitchOnOfEqualizer)).performClick();
        assertFalse(MusicService.equalizer.getEnabled());
        restart();
        // After restart the equaliser is still off and still has Pop's levels, so both came back
        // from saved settings.
        assertFalse(MusicService.equalizer.getEnabled());
        assertEquals(Arrays.toString(PRESETS[1]), Arrays.toString(levels()));
    }

    @Test
    public void firstPresetIsAppliedWhenPickedFromTheCustomSetting() {
        play();
        View sheet = openEqualizer();
        // -1 means no tab is selected, the custom setting; picking preset 0 from it must still
        // apply Rock even though no tab was selected before.
        assertEquals(-1, ((TabLayout) sheet.findViewById(R.id.main_tabs_holder_items)).getSelectedTabPosition());

        pickPreset(sheet, 0);
        assertEquals(0, AppConfig.getConfig(app).getEqualizerPreset());
        assertEquals(Arrays.toString(PRESETS[0]), Arrays.toString(levels()));
    }

    @Test
    public void customBandIsKeptAfterTheNextSongAndARestart() {
        play();
        View sheet = openEqualizer();
        View band = ((ViewGroup) sheet.findViewById(R.id.equalizer_bands_holder_new)).getChildAt(2);
        SeekBar bar = band.findViewById(R.id.equalizer_band_seek_bar);
        // The bar's own listener is called in the order a drag produces, start, change with
        // fromUser true, stop, since setProgress alone would not count as the user's change.
        SeekBar.OnSeekBarChangeListener drag = shadowOf(bar).getOnSeekBarChangeListener();
        drag.onStartTrackingTouch(bar);
        drag.onProgressChanged(bar, 2030, true);
        drag.onStopTrackingTouch(bar);
        // A hand-set band leaves no preset chosen, saved as -1, and sets the third band to 500.
        assertEquals(-1, AppConfig.getConfig(app).getEqualizerPreset());
        assertEquals(500, MusicService.equalizer.getBandLevel((short) 2));

        send("NEXT");
        // NEXT moves on to the second sample song; the band must keep 500 there and after a new
        // service.
        assertEquals("Paper Planes", MusicService.currentTrack.getTitle());
        assertEquals(500, MusicService.equalizer.getBandLevel((short) 2));
        restart();
        assertEquals(500, MusicService.equalizer.getBandLevel((short) 2));
    }

    private static SpeedMediaPlayer player() {
        return Shadow.extract(MusicService.mediaPlayer);
    }

    private static SeekBar openSpeedSheet() {
        TrackActivity player = Robolectric.buildActivity(TrackActivity.class).setup().get();
        player.findViewById(R.id.activity_track_more).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.idPlaybackSpeedLinearLayout).performClick();
        return openSheet(player, "PlaybackSpeedSheet").findViewById(R.id.idSeekBarPlayBackSpeed);
    }

    @Test
    public void speedChosenWhilePlayingIsSetAndKeptForTheNextSong() {
        play();
        SeekBar speed = openSpeedSheet();
        // The sheet opens at progress 50 for the current speed.
        assertEquals(50, speed.getProgress());

        speed.setProgress(70);
        // Progress 70 must reach the player as speed 1.5 and be saved as the chosen speed.
        assertEquals(1.5f, player().params.getSpeed(), 0f);
        assertEquals(1.5f, AppConfig.getConfig(app).speed(), 0f);

        // Clearing the remembered params proves the next song sets the speed again, not that the
        // old value lingers.
        player().params = null;
        send("NEXT");
        assertEquals("Paper Planes", MusicService.currentTrack.getTitle());
        assertEquals(1.5f, player().params.getSpeed(), 0f);
    }

    @Test
    public void speedChosenWhilePausedWaitsForPlay() {
        play();
        send("PAUSE");
        player().params = null;
        // While paused, progress 90 is saved but not sent to the player, so params stay null.
        openSpeedSheet().setProgress(90);
        assertNull(player().params);

        send("PLAYPAUSE");
        assertTrue(MusicService.isPlaying());
        // Resuming play applies the waiting choice: progress 90 gives speed 2.
        assertEquals(2f, player().params.getSpeed(), 0f);
    }
}
