/*
 * Counts down a sleep timer and posts the remaining seconds on the event bus each second. When it
 * finishes, it posts 0, resets the stored position and sends a pause action to the service if
 * music is playing.
 */
package app.playback.tasks;

import android.os.CountDownTimer;

import app.playback.AppConfig;

import kotlin.jvm.internal.Intrinsics;

import logging.AppLog;

import models.ProgressEvent;

import musicplayer.audioplayer.mp3player.musicapps.services.MusicService;

import org.greenrobot.eventbus.EventBus;

public final class SleepTimer extends CountDownTimer {
    public final MusicService service;

    public SleepTimer(long millisInFuture, MusicService service) {
        // The tick interval is fixed at 1000 ms.
        super(millisInFuture, 1000L);
        this.service = service;
    }

    @Override
    public void onFinish() {
        // Posting 0 and storing 0 reset any display of the countdown once it ends.
        EventBus.getDefault().post(new ProgressEvent(0));
        AppConfig.getConfig(this.service).setPosition(0L);
        if (MusicService.isPlaying()) {
            AppConfig.sendIntent(this.service, "musicplayer.audioplayer.mp3player.musicapps.action.PAUSE");
        } else {
            // When nothing is playing, the only action is logging the state.
            AppLog.log(Intrinsics.stringPlus("Track State -> ", MusicService.isPlaying()));
        }
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // Integer division drops the fraction: 59999 ms left is posted as 59 seconds.
        int seconds = (int) (millisUntilFinished / 1000);
        EventBus.getDefault().post(new ProgressEvent(seconds));
    }
}
