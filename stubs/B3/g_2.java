/*
 * Stand-in name for Kotlin's Intrinsics, as the shrinker named it in the first commit's files
 * (B3.g_2, partly renamed B3.Intrinsics there); each check hands on to kotlin.jvm.internal.Intrinsics.
 */
package B3;

import kotlin.jvm.internal.Intrinsics;

public class g_2 {
    public static boolean a(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }

    public static void b(Object value) {
        Intrinsics.checkNotNull(value);
    }

    public static void d(Object value, String expression) {
        Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    public static void e(Object value, String parameterName) {
        Intrinsics.checkNotNullParameter(value, parameterName);
    }

    public static void g(String propertyName) {
        Intrinsics.throwUninitializedPropertyAccessException(propertyName);
    }
}
