/*
 * Reads a ParcelableBooleanBinder back from a safe-parcel object by walking field headers up to
 * the end position that validateObjectHeader returns.
 */
package ads.parcel;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class ParcelableBooleanBinderCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int endPosition = SafeParcelReader.validateObjectHeader(parcel);
        IBinder binder = null;
        boolean enabled = false;
        while (parcel.dataPosition() < endPosition) {
            int fieldHeader = parcel.readInt();
            // Ids 1 and 2 match the writer. Any other id is skipped using the size in its header,
            // so the next readInt lands on the following header.
            switch ((char) fieldHeader) {
                case 1:
                    enabled = SafeParcelReader.readBoolean(parcel, fieldHeader);
                    break;
                case 2:
                    binder = SafeParcelReader.readIBinder(parcel, fieldHeader);
                    break;
                default:
                    SafeParcelReader.skipUnknownField(parcel, fieldHeader);
            }
        }
        // ensureAtEnd throws if the read position is not exactly at the object's end, for example
        // when a field ran past the declared length.
        SafeParcelReader.ensureAtEnd(parcel, endPosition);
        return new ParcelableBooleanBinder(enabled, binder);
    }

    @Override
    public final Object[] newArray(int size) {
        return new ParcelableBooleanBinder[size];
    }
}
