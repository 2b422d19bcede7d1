/*
 * Rebuilds an AppEventParcel by reading field headers until the object's end position, keeping the
 * last value seen for fields 1 to 3 and skipping any other id. A field that never appears keeps
 * its default: false for enabled and null for both binders.
 */
package ads.parcel;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class AppEventParcelCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int endPosition = SafeParcelReader.validateObjectHeader(parcel);
        IBinder listener = null;
        boolean enabled = false;
        IBinder binder = null;
        while (parcel.dataPosition() < endPosition) {
            int fieldHeader = parcel.readInt();
            // The low 16 bits of a header hold the field id, and the char cast keeps exactly those
            // bits. For example, the header 262145 written for field 1 is 4 × 65536 + 1, so the
            // cast gives 1.
            switch ((char) fieldHeader) {
                case 1:
                    enabled = SafeParcelReader.readBoolean(parcel, fieldHeader);
                    break;
                case 2:
                    listener = SafeParcelReader.readIBinder(parcel, fieldHeader);
                    break;
                case 3:
                    binder = SafeParcelReader.readIBinder(parcel, fieldHeader);
                    break;
                default:
                    SafeParcelReader.skipUnknownField(parcel, fieldHeader);
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, endPosition);
        return new AppEventParcel(enabled, listener, binder);
    }

    @Override
    public final Object[] newArray(int size) {
        return new AppEventParcel[size];
    }
}
