/*
 * Appends comma-separated ? placeholders to SQL text being built.
 */
package support.persistence.util;

import androidx.room.util.StringUtil;

/** SQL text of DAO queries. */
public final class SqlStrings {
    private SqlStrings() {
    }

    /**
     * For count 3 the builder gains ?,?,?; count 0 appends nothing.
     */
    public static void appendPlaceholders(StringBuilder builder, int count) {
        StringUtil.appendPlaceholders(builder, count);
    }
}
