// Stand-in for Firebase Analytics' AnalyticsConnector (its listener of analytics messages).
package connector;

import android.os.Bundle;

public interface AnalyticsConnector {
    interface Listener {
        void onMessageReceived(int message, Bundle extras);
    }
}
