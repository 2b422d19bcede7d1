package musicplayer.audioplayer.mp3player.musicapps.activities

import app.ui.actions.ActivityHost

/** The equalizer screen the preset picker (ClickHandler kind 6) belongs to. */
class EqualizerActivity : ActivityHost()
