package app.ui.listener;

import com.google.gson.reflect.TypeToken;
import models.Track;

/**
 * Gson's TypeToken fixed to Track; it declares nothing of its own.
 */
public final class TrackTypeToken extends TypeToken<Track> {
}
