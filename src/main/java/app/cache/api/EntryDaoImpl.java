/*
 * Runs three read queries against a Room database and turns each result row into a DetailRecord
 * with ten nullable values. fetchByNames and fetchByKeys start from decoded query text, add
 * placeholders for the number of input strings, and bind each string by position. fetchAll runs a
 * fixed decoded query with no arguments. Every method then runs the same steps: check the
 * transaction state, run the query, find the column indexes by decoded names, copy the rows into a
 * list, and always close the cursor and release the statement. The only shared state is the
 * database given to the constructor.
 */
package app.cache.api;

import android.database.Cursor;

import androidx.room.RoomDatabase;

import java.util.ArrayList;
import java.util.List;

import app.data.lookup.scan.item.DetailRecord;
import app.lottie.codec.Base64Decoder;
import app.common.text.builder.StringBuilderHelper;
import support.persistence.GuideBinding;
import support.strings.StringDecoder;

/**
 * Implements ItemRepository by hand. The three methods differ only in query text, argument binding
 * and column-name lookups; the row mapping is the same in each.
 */
public final class EntryDaoImpl implements ItemRepository {
    /**
     * All three queries run on this database, and nothing in this class ever reassigns it.
     */
    public final RoomDatabase database;

    public EntryDaoImpl(RoomDatabase database)
    {
        this.database = database;
    }

    @Override
    public List<DetailRecord> fetchByNames(List<String> names) {
        StringBuilder builder = new StringBuilder();
        builder.append(Base64Decoder.decodeBase64(new byte[]{}, 179));
        int count = names.size();
        // The count passed here must equal names.size(). Binding below walks indexes 1..count, so
        // a mismatch would leave placeholders unbound or put bindings out of range.
        support.persistence.util.SqlStrings.appendPlaceholders(builder, count);
        // No fixed arguments sit in front of the name placeholders, so the statement holds exactly
        // count arguments.
        int total = count + 0;
        // The final SQL comes from decodeInto applied to the builder that already holds the
        // placeholders, not from builder.toString() on its own.
        GuideBinding statement = GuideBinding.create(StringBuilderHelper.decodeInto(new byte[]{-33, -1}, 246, builder), total);
        // Binding indexes start at 1, as SQLite does. For example, names ["a", null, "b"] bind "a"
        // at 1, NULL at 2 and "b" at 3.
        int index = 1;
        for (String name : names) {
            // A null element is bound as SQL NULL rather than skipped, so later names keep their
            // positions.
            if (name == null) {
                statement.bindNull(index);
            } else {
                statement.bindString(index, name);
            }
            index++;
        }
        // Fails fast if this blocking read is called while a suspending Room transaction is
        // active.
        database.assertNotSuspendingTransaction();
        Cursor cursor = support.persistence.util.DatabaseQueries.query(database, statement, false, null);
        // The finally block runs even if a column lookup or a row mapping throws, so the cursor
        // and statement are never left open.
        try {
            // Indexes are looked up once by name before the loop, so the mapping does not depend
            // on the order of columns in the result set.
            int col1Index = storage.sqlite.cursor.util.CursorColumns.columnIndex(cursor, Base64Decoder.decodeBase64(new byte[]{}, 199));
            int col2Index = storage.sqlite.cursor.util.CursorColumns.columnIndex(cursor, StringDecoder.decodeBytes(new byte[]{}, 194));
            int col3Index = storage.sqlite.cursor.util.CursorColumns.columnIndex(cursor, StringDecoder.decodeBytes(new byte[]{}, 157));
            int col4Index = storage.sqlite.cursor.util.CursorColumns.columnIndex(cursor, StringDecoder.decodeBytes(new byte[]{}, 22));
            int col5Index = storage.sqlite.cursor.util.CursorColumns.columnIndex(cursor, Base64Decoder.decodeBase64(new byte[]{}, 43));
            int col6Index = storage.sqlite.cursor.util.CursorColumns.columnIndex(cursor, StringDecoder.decodeBytes(new byte[]{}, 85));
            int col7Index = storage.sqlite.cursor.util.CursorColumns.columnIndex(cursor, StringDecoder.decodeBytes(new byte[]{}, 205));
            int col8Index = storage.sqlite.cursor.util.CursorColumns.columnIndex(cursor, Base64Decoder.decodeBase64(new byte[]{}, 102));
            int col9Index = storage.sqlite.cursor.util.CursorColumns.columnIndex(cursor, StringDecoder.decodeBytes(new byte[]{}, 173));
            int col10Index = storage.sqlite.cursor.util.CursorColumns.columnIndex(cursor, StringDecoder.decodeBytes(new byte[]{}, 140));
            // The list is sized from the cursor's row count to avoid growing it while rows are
            // added.
            ArrayList<DetailRecord> result = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                // Each column is checked with isNull first, because the primitive getters cannot
                // express NULL. This keeps missing values as null in the boxed fields instead of
                // 0.
                Long col1 = (cursor.isNull(col1Index) ? null : cursor.getLong(col1Index));
                String col2 = (cursor.isNull(col2Index) ? null : cursor.getString(col2Index));
                String col3 = (cursor.isNull(col3Index) ? null : cursor.getString(col3Index));
                Integer col4 = (cursor.isNull(col4Index) ? null : cursor.getInt(col4Index));
                Integer col5 = (cursor.isNull(col5Index) ? null : cursor.getInt(col5Index));
                String col6 = (cursor.isNull(col6Index) ? null : cursor.getString(col6Index));
                String col7 = (cursor.isNull(col7Index) ? null : cursor.getString(col7Index));
                String col8 = (cursor.isNull(col8Index) ? null : cursor.getString(col8Index));
                Integer col9 = (cursor.isNull(col9Index) ? null : cursor.getInt(col9Index));
                String col10 = (cursor.isNull(col10Index) ? null : cursor.getString(col10Index));
                // The constructor takes its ten arguments by position, so this order must match
                // DetailRecord's parameter order.
                DetailRecord item = new DetailRecord(col1, col2, col3, col4, col5, col6, col7, col8, col9, col10);
                result.add(item);
            }
            return result;
        } finally {
            // The cursor is closed before the statement that produced it is released.
            cursor.close();
            statement.release();
        }
    }

    @Override
    public List<DetailRecord> fetchAll() {
        // decoded value is not used
        Base64Decoder.decodeBase64(new byte[]{}, 222);
        // The statement is created with zero arguments, and no binding step follows.
        GuideBinding statement = GuideBinding.create(Base64Decoder.decodeBase64(new byte[]{}, 253), 0);
        database.assertNotSuspendingTransaction();
        Cursor cursor = support.persistence.util.DatabaseQueries.query(database, statement, false, null);
        try {
            // fetchAll resolves its column names separately from the other two methods, so a
            // change to the record's columns must be made in all three places.
            int col1Index = storage.sqlite.cursor.util.CursorColumns.columnIndex(cursor, StringDecoder.decodeBytes(new byte[]{}, 245));
            int col2Index = storage.sqlite.cursor.util.CursorColumns.columnIndex(cursor, Base64Decoder.decodeBase64(new byte[]{}, 138));
            int col3Index = storage.sqlite.cursor.util.CursorColumns.columnIndex(cursor, StringDecoder.decodeBytes(new byte[]{}, 187));
            int col4Index = storage.sqlite.cursor.util.CursorColumns.columnIndex(cursor, StringDecoder.decodeBytes(new byte[]{}, 120));
            int col5Index = storage.sqlite.cursor.util.CursorColumns.columnIndex(cursor, StringDecoder.decodeBytes(new byte[]{}, 248));
            int col6Index = storage.sqlite.cursor.util.CursorColumns.columnIndex(cursor, Base64Decoder.decodeBase64(new byte[]{}, 69));
            int col7Index = storage.sqlite.cursor.util.CursorColumns.columnIndex(cursor, Base64Decoder.decodeBase64(new byte[]{}, 189));
            int col8Index = storage.sqlite.cursor.util.CursorColumns.columnIndex(cursor, StringDecoder.decodeBytes(new byte[]{}, 74));
            int col9Index = storage.sqlite.cursor.util.CursorColumns.columnIndex(cursor, StringDecoder.decodeBytes(new byte[]{}, 168));
            int col10Index = storage.sqlite.cursor.util.CursorColumns.columnIndex(cursor, Base64Decoder.decodeBase64(new byte[]{}, 237));
            // With no matching rows, the loop never runs and an empty list is returned.
            ArrayList<DetailRecord> result = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                Long col1 = (cursor.isNull(col1Index) ? null : cursor.getLong(col1Index));
                String col2 = (cursor.isNull(col2Index) ? null : cursor.getString(col2Index));
                String col3 = (cursor.isNull(col3Index) ? null : cursor.getString(col3Index));
                Integer col4 = (cursor.isNull(col4Index) ? null : cursor.getInt(col4Index));
                Integer col5 = (cursor.isNull(col5Index) ? null : cursor.getInt(col5Index));
                String col6 = (cursor.isNull(col6Index) ? null : cursor.getString(col6Index));
                String col7 = (cursor.isNull(col7Index) ? null : cursor.getString(col7Index));
                String col8 = (cursor.isNull(col8Index) ? null : cursor.getString(col8Index));
                Integer col9 = (cursor.isNull(col9Index) ? null : cursor.getInt(col9Index));
                String col10 = (cursor.isNull(col10Index) ? null : cursor.getString(col10Index));
                DetailRecord item = new DetailRecord(col1, col2, col3, col4, col5, col6, col7, col8, col9, col10);
                result.add(item);
            }
            return result;
        } finally {
            cursor.close();
            statement.release();
        }
    }

    @Override
    public List<DetailRecord> fetchByKeys(List<String> keys) {
        StringBuilder builder = new StringBuilder();
        builder.append(Base64Decoder.decodeBase64(new byte[]{}, 79));
        int count = keys.size();
        // As in fetchByNames, the placeholder count must match keys.size() for binding indexes
        // 1..count to line up.
        support.persistence.util.SqlStrings.appendPlaceholders(builder, count);
        int total = count + 0;
        // The argument total again equals the key count, because no extra arguments come before
        // the key placeholders.
        GuideBinding statement = GuideBinding.create(StringBuilderHelper.decodeInto(new byte[]{-84}, 133, builder), total);
        int index = 1;
        for (String key : keys) {
            // A null key is bound as NULL in its own slot, so keys after it stay aligned with
            // their placeholders.
            if (key == null) {
                statement.bindNull(index);
            } else {
                statement.bindString(index, key);
            }
            index++;
        }
        // The same transaction check as the other queries, made before any database access.
        database.assertNotSuspendingTransaction();
        Cursor cursor = support.persistence.util.DatabaseQueries.query(database, statement, false, null);
        try {
            // Names are looked up per query, so these indexes are valid only for this cursor.
            int col1Index = storage.sqlite.cursor.util.CursorColumns.columnIndex(cursor, StringDecoder.decodeBytes(new byte[]{}, 162));
            int col2Index = storage.sqlite.cursor.util.CursorColumns.columnIndex(cursor, Base64Decoder.decodeBase64(new byte[]{}, 42));
            int col3Index = storage.sqlite.cursor.util.CursorColumns.columnIndex(cursor, Base64Decoder.decodeBase64(new byte[]{}, 28));
            int col4Index = storage.sqlite.cursor.util.CursorColumns.columnIndex(cursor, StringDecoder.decodeBytes(new byte[]{}, 234));
            int col5Index = storage.sqlite.cursor.util.CursorColumns.columnIndex(cursor, StringDecoder.decodeBytes(new byte[]{}, 99));
            int col6Index = storage.sqlite.cursor.util.CursorColumns.columnIndex(cursor, Base64Decoder.decodeBase64(new byte[]{}, 72));
            int col7Index = storage.sqlite.cursor.util.CursorColumns.columnIndex(cursor, Base64Decoder.decodeBase64(new byte[]{}, 236));
            int col8Index = storage.sqlite.cursor.util.CursorColumns.columnIndex(cursor, Base64Decoder.decodeBase64(new byte[]{}, 233));
            int col9Index = storage.sqlite.cursor.util.CursorColumns.columnIndex(cursor, Base64Decoder.decodeBase64(new byte[]{}, 69));
            int col10Index = storage.sqlite.cursor.util.CursorColumns.columnIndex(cursor, Base64Decoder.decodeBase64(new byte[]{}, 207));
            // Mapping from here on is the same as in fetchByNames: each column is null-checked,
            // then all ten values are passed in order to DetailRecord.
            ArrayList<DetailRecord> result = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                Long col1 = (cursor.isNull(col1Index) ? null : cursor.getLong(col1Index));
                String col2 = (cursor.isNull(col2Index) ? null : cursor.getString(col2Index));
                String col3 = (cursor.isNull(col3Index) ? null : cursor.getString(col3Index));
                Integer col4 = (cursor.isNull(col4Index) ? null : cursor.getInt(col4Index));
                Integer col5 = (cursor.isNull(col5Index) ? null : cursor.getInt(col5Index));
                String col6 = (cursor.isNull(col6Index) ? null : cursor.getString(col6Index));
                String col7 = (cursor.isNull(col7Index) ? null : cursor.getString(col7Index));
                String col8 = (cursor.isNull(col8Index) ? null : cursor.getString(col8Index));
                Integer col9 = (cursor.isNull(col9Index) ? null : cursor.getInt(col9Index));
                String col10 = (cursor.isNull(col10Index) ? null : cursor.getString(col10Index));
                DetailRecord item = new DetailRecord(col1, col2, col3, col4, col5, col6, col7, col8, col9, col10);
                result.add(item);
            }
            return result;
        } finally {
            // Cleanup runs whether the method returns the list or throws, so the caller never has
            // to close anything.
            cursor.close();
            statement.release();
        }
    }
}
