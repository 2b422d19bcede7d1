/*
 * Removes the host's selected tracks from its playlist storage and from the screen. It maps each
 * selected track by id to an index in host.queue, deletes those tracks through the playlist-item
 * DAO and posts an event on the default EventBus. Then it posts a mode 1
 * RemoveAddTrackHandlerPositionsRunnable that removes those indices from host.tracks on the UI
 * thread.
 */
package app.tracks.actions;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import app.playback.AppConfig;
import app.ui.actions.EventPoster;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import models.Track;

public final class RemoveAddTrackHandlerSelectionTask extends Lambda implements Function0 {
    public final AddTrackHandler host;

    public RemoveAddTrackHandlerSelectionTask(AddTrackHandler host) {
        super(0);
        this.host = host;
    }

    @Override
    public final Object invoke() {
        ArrayList removedIndices = new ArrayList();
        List<Track> selectedTracks = this.host.getSelectedTracks();
        AddTrackHandler host = this.host;
        // Finds the first queue index with the same id. Selected tracks not in the queue are
        // skipped, e.g. queue ids [7,3,9] and selection [9,5] give [2].
        for (Track track : selectedTracks) {
            Iterator<Track> it = host.queue.iterator();
            int index = 0;
            while (true) {
                if (it.hasNext()) {
                    if (it.next().getId() == track.getId()) {
                        break;
                    }
                    index++;
                } else {
                    index = -1;
                    break;
                }
            }
            // A value of -1 means no match and adds nothing; two selected tracks with the same id
            // add the same index twice.
            if (index != -1) {
                removedIndices.add(Integer.valueOf(index));
            }
        }

        // Indices are taken before the DAO contents are replaced. The rows are then removed on the
        // UI thread.
        AppConfig.getPlaylistItemDao(this.host.activity).deleteItems(selectedTracks);
        EventPoster.post(org.greenrobot.eventbus.EventBus.getDefault());
        // Mode 1 has no bounds check, so each index found in host.queue must also be a valid index
        // into host.tracks.
        host.activity.runOnUiThread(new RemoveAddTrackHandlerPositionsRunnable(removedIndices, host, 1));

        return Unit.INSTANCE;
    }
}
