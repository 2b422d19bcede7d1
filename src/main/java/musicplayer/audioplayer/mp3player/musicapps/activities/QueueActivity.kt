package musicplayer.audioplayer.mp3player.musicapps.activities

import app.ui.actions.ActivityHost

/** The queue screen the player's queue button opens. */
class QueueActivity : ActivityHost()
