/*
 * Holds an enabled flag, an optional app-event listener and a raw binder, and writes them as a
 * safe-parcel object with fields 1, 2 and 3, the layout AppEventParcelCreator reads back. The
 * constructor turns the listener binder into an AppEventListener, and writeToParcel turns it back
 * into a binder.
 */
package ads.parcel;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.RecentlyNonNull;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import adsclient.AppEventListener;
import adsclient.AppEventListenerProxy;

import safeparcel.AbstractSafeParcelable;

@Deprecated
public final class AppEventParcel extends AbstractSafeParcelable {
    @RecentlyNonNull
    public static final Parcelable.Creator<AppEventParcel> CREATOR = new AppEventParcelCreator();
    public final boolean enabled;
    public final AppEventListener listener;
    public final IBinder binder;

    public AppEventParcel(boolean enabled, IBinder listenerBinder, IBinder binder) {
        this.enabled = enabled;
        AppEventListener listener;
        if (listenerBinder != null) {
            IInterface localInterface = listenerBinder.queryLocalInterface("com.google.android.gms.ads.internal.client.IAppEventListener");
            // queryLocalInterface gives the object itself only when the binder lives in this
            // process; otherwise a proxy forwards calls over the binder.
            listener = localInterface instanceof AppEventListener ? (AppEventListener) localInterface : new AppEventListenerProxy(listenerBinder);
        } else {
            listener = null;
        }

        this.listener = listener;
        this.binder = binder;
    }

    @Override
    public final void writeToParcel(@RecentlyNonNull Parcel parcel, int flags) {
        // beginObjectHeader returns the position that finishObjectHeader uses to fill in the
        // object's length, so every field must be written between these two calls.
        int beginPosition = SafeParcelWriter.beginObjectHeader(parcel, 20293);
        boolean enabled = this.enabled;
        // Header of field 1, followed by its four-byte boolean value
        parcel.writeInt(262145);
        parcel.writeInt(enabled ? 1 : 0);
        IInterface listener = this.listener;
        // Because writeNull is false, a null binder is left out of the parcel, and the creator
        // then keeps its null default for that field.
        SafeParcelWriter.writeIBinder(parcel, 2, listener == null ? null : listener.asBinder(), false);
        SafeParcelWriter.writeIBinder(parcel, 3, binder, false);
        SafeParcelWriter.finishObjectHeader(parcel, beginPosition);
    }
}
