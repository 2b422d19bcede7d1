// Stand-in for Google Play services' AbstractSafeParcelable (a Parcelable with no special contents).
package safeparcel;

import android.os.Parcelable;

public abstract class AbstractSafeParcelable implements Parcelable {
    @Override
    public int describeContents() {
        return 0;
    }
}
