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
        if (variant != 4) {
            return;
        }
        // Reading the field makes sure the class is initialized
        Object value = com.google.android.gms.internal.measurement.f_2.f;
    }

    @Override
    public void onTickEnd(Ticker onTick) {
        // A tick ends by finishing the ticker. onTickStart does nothing.
        onTick.finish();
    }

    @Override
    public void onTickStart(Ticker onTick) {}

    @Override
    public boolean encode(Object data, File file, Options options) {
        // Write failures are reported only through the false return. The IOException is not
        // rethrown.
        boolean success = false;
        ByteBuffer just = (ByteBuffer) data;
        try {
            ByteBufferUtil.toFile(just, file);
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

    public void addStartPoint(float initialScrollPos, float startPoint, float arcHeight, ShapePath earthTrack) {
        // Only initialScrollPos is used. The line runs to (initialScrollPos, 0) regardless of the
        // other arguments.
        earthTrack.lineTo(initialScrollPos, 0);
    }
}
