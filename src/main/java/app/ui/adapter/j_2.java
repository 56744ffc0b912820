package app.ui.adapter;

import kotlin.jvm.internal.Intrinsics;

/**
 * Kotlin's kotlin.jvm.internal.Intrinsics under the short name that the adapters of this package
 * call it by (the first commit's shrunk name a4.j_2). Pointing every call line at Intrinsics
 * would spend the line budget, so each member here calls the real Intrinsics member.
 */
final class j_2 {

    private j_2() {
    }

    /** Intrinsics.checkNotNullParameter: throws when a non-null parameter is null. */
    static void f(Object value, String paramName) {
        Intrinsics.checkNotNullParameter(value, paramName);
    }

    /** Intrinsics.checkNotNullExpressionValue: throws when a platform call gave null. */
    static void e(Object value, String expression) {
        Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    /** Intrinsics.throwUninitializedPropertyAccessException: a lateinit read before its write. */
    static void k(String propertyName) {
        Intrinsics.throwUninitializedPropertyAccessException(propertyName);
    }

    /** Intrinsics.areEqual: null-safe equals. */
    static boolean a(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }
}
