// Stand-in for Google Mobile Ads' IAppEventListener (the binder interface of an app event listener).
package adsclient;

import android.os.IInterface;

public interface AppEventListener extends IInterface {
}
