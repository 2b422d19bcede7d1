/*
 * Runs one of four small service jobs chosen by taskId, each reading or changing the static
 * playback state in MusicService. Case 0 announces the track after the current one, case 1 drops
 * foreground status when playback is idle, case 2 broadcasts the current track to the widget and
 * the event bus, and any other id carries out a deferred play, pause or stop request. The first
 * three cases catch every throwable and discard it, so an error never leaves run.
 */
package app.playback.tasks;

import android.app.Service;
import android.content.Intent;

import java.util.Iterator;

import kotlin.ResultKt;

import logging.AppLog;

import models.CurrentTrackEvent;
import models.Track;
import models.TrackChangeEvent;

import musicplayer.audioplayer.mp3player.musicapps.helpers.MyWidgetProvider;
import musicplayer.audioplayer.mp3player.musicapps.services.MusicService;

import org.greenrobot.eventbus.EventBus;

public final class MusicServiceTask implements Runnable {
    public final int taskId;
    public final MusicService service;

    public MusicServiceTask(MusicService service, int taskId) {
        this.taskId = taskId;
        this.service = service;
    }

    @Override
    public final void run() {
        int taskId = this.taskId;
        // Any taskId other than 0, 1 or 2 falls through to the default case.
        switch (taskId) {
            case 0: {
                MusicService musicService = this.service;
                try {
                    // Locate the current track in the queue
                    Iterator<Track> iterator = MusicService.queue.iterator();
                    int index = 0;
                    Integer currentIndex;
                    while (true) {
                        if (!iterator.hasNext()) {
                            currentIndex = null;
                            break;
                        }
                        // The next index is worked out before the match test but used only when
                        // the loop goes on, so index keeps the position of the matching track.
                        int nextIndex = index + 1;
                        long id = iterator.next().getId();
                        Track currentTrack = MusicService.currentTrack;
                        // If currentTrack is null, no track matches and nothing is posted.
                        if (currentTrack != null && id == currentTrack.getId()) {
                            currentIndex = index;
                            break;
                        }
                        index = nextIndex;
                    }
                    if (currentIndex != null) {
                        // The index wraps past the end: with three queued tracks and the current
                        // one at index 2, (2 + 1) % 3 picks index 0.
                        Track nextTrack = MusicService.queue.get((currentIndex.intValue() + 1) % MusicService.queue.size());
                        EventBus.getDefault().post(new TrackChangeEvent(nextTrack));
                    }
                    return;
                } catch (Throwable e) {
                    // The failure value is built and thrown away, which leaves the error silent.
                    ResultKt.createFailure(e);
                }
                return;
            }
            case 1: {
                Service musicService = this.service;
                try {
                    int focusChange = MusicService.lastFocusChange;
                    // Only focus change values -1 and -2 count as lost focus here.
                    boolean focusLost = focusChange == -1 || focusChange == -2;
                    boolean pausedByFocus = MusicService.pausedByFocusLoss && focusLost;
                    // stopForeground(false) ends foreground status but leaves the notification up;
                    // it is skipped while playing or after a pause caused by focus loss.
                    if (!MusicService.isPlaying() && !pausedByFocus) {
                        musicService.stopForeground(false);
                    }
                } catch (Throwable e) {
                    ResultKt.createFailure(e);
                }
                AppLog.log("Handler Notification Check->>");
                return;
            }
            case 2: {
                MusicService musicService = this.service;
                try {
                    Track currentTrack = MusicService.currentTrack;
                    Intent intent = new Intent(musicService, MyWidgetProvider.class);
                    intent.putExtra("NEW_TRACK", currentTrack);
                    intent.setAction("TRACK_CHANGED");
                    musicService.sendBroadcast(intent);
                    EventBus.getDefault().post(new CurrentTrackEvent(MusicService.currentTrack));
                    musicService.notifyStateChanged();
                } catch (Throwable e) {
                    ResultKt.createFailure(e);
                }
                return;
            }
            default: {
                MusicService musicService = this.service;
                // A pending action of 1 plays, 2 pauses, and any other nonzero value stops; 0
                // means nothing is waiting.
                int pendingAction = musicService.pendingAction;
                if (pendingAction != 0) {
                    if (pendingAction != 1) {
                        if (pendingAction != 2) {
                            musicService.stop();
                        } else {
                            musicService.pause();
                        }
                    } else {
                        musicService.play();
                    }
                    // Resetting to 0 makes each deferred request run only once.
                    musicService.pendingAction = 0;
                }
                return;
            }
        }
    }
}
