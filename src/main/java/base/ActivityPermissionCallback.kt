/*
 * A denied permission does nothing here, so the splash stays where it is until another call passes
 * true.
 */
package base

import musicplayer.audioplayer.mp3player.musicapps.activities.SplashActivity

/** Called with the storage permission's state; once granted, the splash tries to go on. */
class ActivityPermissionCallback(private val activity: SplashActivity) : (Boolean) -> Unit {
    override fun invoke(granted: Boolean) {
        if (granted) {
            activity.tryProceed(activity)
        }
    }
}
