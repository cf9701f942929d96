/*
 * Static checks: checkNotNull throws a NullPointerException carrying name as its message when
 * value is null.
 */
package base.lang.checks;

public final class Preconditions {
    private Preconditions() {
    }

    public static void checkNotNull(Object value, String name) {
        if (value == null) {
            throw new NullPointerException(name);
        }
    }

    /**
     * Returns prefix followed by the string form of value, so ("id=", null) gives "id=null".
     */
    public static String requireNonNull(String prefix, Object value) {
        return prefix + value;
    }
}
