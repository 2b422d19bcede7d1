package parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class ScopeCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.n(parcel);
        int intField = 0;
        String stringField = null;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            char fieldId = (char)header;
            if (fieldId != '\u0001') {
                if (fieldId != '\u0002') {
                    SafeParcelReader.m(parcel, header);
                } else {
                    stringField = SafeParcelReader.d(parcel, header);
                }
            } else {
                intField = SafeParcelReader.j(parcel, header);
            }
        }
        SafeParcelReader.g(parcel, end);
        return new Scope(intField, stringField);
    }

    @Override
    public final Object[] newArray(int size) {
        return new Scope[size];
    }
}
