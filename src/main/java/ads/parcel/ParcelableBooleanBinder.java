/*
 * Carries an enabled flag and a binder across a Parcel as a safe-parcel object, with field 1 for
 * the flag and field 2 for the binder. ParcelableBooleanBinderCreator reads back this same layout.
 */
package ads.parcel;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.RecentlyNonNull;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import safeparcel.AbstractSafeParcelable;

public final class ParcelableBooleanBinder extends AbstractSafeParcelable {
    @RecentlyNonNull
    public static final Parcelable.Creator<ParcelableBooleanBinder> CREATOR = new ParcelableBooleanBinderCreator();

    public final boolean enabled;
    public final IBinder binder;

    public ParcelableBooleanBinder(boolean enabled, IBinder binder) {
        this.enabled = enabled;
        this.binder = binder;
    }

    @Override
    public final void writeToParcel(@RecentlyNonNull Parcel parcel, int flags) {
        int beginPosition = SafeParcelWriter.beginObjectHeader(parcel, 20293);
        boolean enabled = this.enabled;
        // Header of field 1, followed by its four-byte boolean value
        parcel.writeInt(262145);
        parcel.writeInt(enabled ? 1 : 0);
        // Because writeNull is false, a null binder is not written at all, so the reader leaves
        // binder null.
        SafeParcelWriter.writeIBinder(parcel, 2, binder, false);
        SafeParcelWriter.finishObjectHeader(parcel, beginPosition);
    }
}
