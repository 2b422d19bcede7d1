// Stand-in for Crashlytics' analytics event receiver (handed each logged event by name and params).
package sink;

import android.os.Bundle;

public interface EventReceiver {
    void receive(String name, Bundle params);
}
