package app.ui.listener;

import app.base.ItemHolder;
import models.Track;

/**
 * ItemHolder fixed to Track; it declares nothing of its own.
 */
public final class TrackTypeToken extends ItemHolder<Track> {
}
