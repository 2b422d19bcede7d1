package t1;

import kotlin.jvm.internal.Intrinsics;

/** The short name the code uses for kotlin.jvm.internal.Intrinsics; each call hands on to it. */
public final class a_2 {
    private a_2() {
    }

    public static boolean a(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }

    public static void f(Object value) {
        Intrinsics.checkNotNull(value);
    }

    public static void g(Object value, String expression) {
        Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    public static void h(Object value, String name) {
        Intrinsics.checkNotNullParameter(value, name);
    }

    public static String m(String first, Object second) {
        return Intrinsics.stringPlus(first, second);
    }

    public static void n(String name) {
        Intrinsics.throwUninitializedPropertyAccessException(name);
    }
}
