package androidx.emoji2.text;

import android.content.Context;
import android.content.res.Resources;

import com.simplemobiletools.commons.extensions.ContextKt;

/** The app's toast of a string resource (its name is left from the merged lambdas). */
public final class f_2 {
    private f_2() {
    }

    public static void a(Resources resources, int id, Context context, int length) {
        ContextKt.toast(context, resources.getString(id), length);
    }
}
