package i9;

import com.simplemobiletools.commons.helpers.ConstantsKt;

import kotlin.jvm.functions.Function0;

/** The short name the code uses for commons' helpers; each call hands on to them. */
public final class b_2 {
    private b_2() {
    }

    public static void a(Function0<?> callback) {
        ConstantsKt.ensureBackgroundThread(callback);
    }
}
