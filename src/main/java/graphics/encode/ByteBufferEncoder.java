/*
 * Writes a Glide ByteBuffer to a file and returns true on success, or false when
 * ByteBufferUtil.toFile throws an IOException. It also acts as a TickCallback that finishes its
 * ticker when a tick ends, and it offers a helper that adds a straight line to a ShapePath.
 */
package graphics.encode;

import android.util.Log;

import com.bumptech.glide.load.Encoder;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.util.ByteBufferUtil;
import com.google.android.material.shape.ShapePath;

import java.io.File;
import java.io.IOException;
import java.nio.ByteBuffer;

import ticking.TickCallback;
import ticking.Ticker;

public class ByteBufferEncoder implements Encoder, TickCallback {
    public ByteBufferEncoder(int variant) {
    }

    @Override
    public void onTickEnd(Ticker ticker) {
        ticker.finish();
    }

    @Override
    public void onTickStart(Ticker ticker) {}

    @Override
    public boolean encode(Object data, File file, Options options) {
        boolean success = false;
        // The cast requires data to be a ByteBuffer. Any other type throws ClassCastException,
        // which the IOException handler does not catch.
        ByteBuffer buffer = (ByteBuffer) data;
        try {
            ByteBufferUtil.toFile(buffer, file);
            success = true;
        } catch (IOException e) {
            // The message appears only when debug logging is enabled for
            // this tag.
            if (Log.isLoggable("ByteBufferEncoder", Log.DEBUG)) {
                Log.d("ByteBufferEncoder", "Failed to write data", e);
            }
        }

        return success;
    }

    public void addStartPoint(float length, float center, float interpolation, ShapePath shapePath) {
        // Only length is used. The line runs to (length, 0) regardless of the
        // other arguments.
        shapePath.lineTo(length, 0);
    }
}
