/*
 * Looks up one summary record by a string key through a Room database with a one-argument query.
 * findItem acquires a statement, binds the key, checks that no suspending transaction is active,
 * reads four columns from the first row, and releases the cursor and the statement in a finally
 * block. When no row matches, it returns null rather than an empty record.
 */
package app.cache.api;

import android.database.Cursor;

import androidx.room.RoomDatabase;

import app.lottie.codec.Base64Decoder;
import app.data.lookup.scan.item.SummaryRecord;
import lib.persistence.GuideBinding;
import lib.strings.StringDecoder;

public final class EntryDaoImpl2 implements ItemFactory {
    public final RoomDatabase database;

    public EntryDaoImpl2(RoomDatabase database){

        this.database = database;

    }

    @Override // app.cache.api.ItemFactory
    public SummaryRecord findItem(String key) {

        // The decoded value is not used.
        StringDecoder.decodeBytes(new byte[]{}, 244);
        // The statement has one argument slot, and the key fills it at index 1 because SQLite
        // binding is 1-based.
        GuideBinding statement = GuideBinding.acquire(Base64Decoder.decodeBase64(new byte[]{}, 67), 1);
        statement.bindString(1, key);
        // This guard runs before the query, so a blocking read cannot start inside a suspending
        // transaction.
        this.database.assertNotSuspendingTransaction();
        SummaryRecord summaryRecord = null;
        Cursor cursor = lib.db.util.QueryRunner.query(this.database, statement, false, null);
        try {
            // Column indexes are looked up by name once, before any row is read.
            int longIndex = ext.data.sql.cursor.CursorColumns.columnIndex(cursor, StringDecoder.decodeBytes(new byte[]{}, 218));
            int intIndex = ext.data.sql.cursor.CursorColumns.columnIndex(cursor, StringDecoder.decodeBytes(new byte[]{}, 188));
            int firstTextIndex = ext.data.sql.cursor.CursorColumns.columnIndex(cursor, StringDecoder.decodeBytes(new byte[]{}, 190));
            int secondTextIndex = ext.data.sql.cursor.CursorColumns.columnIndex(cursor, StringDecoder.decodeBytes(new byte[]{}, 1));
            // Only the first row is used and any further rows are ignored. Each SQL NULL stays a
            // Java null, so a row of four NULLs still yields a record with four null fields.
            if (cursor.moveToFirst()) {
                Long longValue = cursor.isNull(longIndex) ? null : Long.valueOf(cursor.getLong(longIndex));
                Integer intValue = cursor.isNull(intIndex) ? null : Integer.valueOf(cursor.getInt(intIndex));
                String firstText = cursor.isNull(firstTextIndex) ? null : cursor.getString(firstTextIndex);
                String secondText = null;
                if (!cursor.isNull(secondTextIndex)) {
                    secondText = cursor.getString(secondTextIndex);
                }
                summaryRecord = new SummaryRecord(longValue, intValue, firstText, secondText);
            }
            return summaryRecord;
        } finally {
            // The cursor is closed before the statement is released, and both happen even when
            // reading throws.
            cursor.close();
            statement.release();
        }
    }
}
