/*
 * Java access to Kotlin's runtime checks: the three check methods throw when value is null,
 * throwUninitialized and throwUninitializedPropertyAccess both throw the uninitialized-property
 * error, and stringPlus joins two values as Kotlin's + does.
 */
package runtime.jvm.internal;

import kotlin.jvm.internal.Intrinsics;

public final class Preconditions {
    private Preconditions() {
    }

    public static void checkNotNull(Object value, String name) {
        Intrinsics.checkNotNull(value, name);
    }

    public static void checkNotNullParameter(Object value, String name) {
        Intrinsics.checkNotNullParameter(value, name);
    }

    public static void checkNotNullExpressionValue(Object value, String expression) {
        Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    /**
     * Never returns; throws UninitializedPropertyAccessException naming propertyName.
     */
    public static void throwUninitialized(String propertyName) {
        Intrinsics.throwUninitializedPropertyAccessException(propertyName);
    }

    public static void throwUninitializedPropertyAccess(String propertyName) {
        Intrinsics.throwUninitializedPropertyAccessException(propertyName);
    }

    /**
     * Null appears as "null": ("a", null) gives "anull".
     */
    public static String stringPlus(String self, Object other) {
        return Intrinsics.stringPlus(self, other);
    }
}
