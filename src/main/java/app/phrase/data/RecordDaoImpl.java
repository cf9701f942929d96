/*
 * Reads rows from a Room database and maps them either into lists of strings or into one
 * ServerRecord. Each query method follows the same order: get a statement with its bind-slot
 * count, bind any arguments by slot number, check the transaction state, run the query, then close
 * the cursor and release the statement in a finally block. The list methods collect the first
 * column of every row. The record methods look up seven column indexes, read only the first row,
 * and return null when there is none. The only shared state is the database given to the
 * constructor.
 */
package app.phrase.data;

import android.database.Cursor;

import androidx.room.RoomDatabase;

import java.util.ArrayList;
import java.util.List;

import app.core.util.text.codec.StringDecoder;
import app.settings.model.ServerRecord;
import dbkit.sqlite.cursor.util.CursorColumns;
import support.sql.SqlQuery;
import support.sql.util.DbQueries;
import support.text.TextDecoder;

/**
 * Room-style DAO: single-column string lists and single {@link ServerRecord} rows.
 */
public final class RecordDaoImpl implements PhraseDataSource {
   /**
    * Shared by every query method. Each call runs its statement against this same database, and
    * the field never changes after construction.
    */
   public final RoomDatabase database;

   /**
    * Stores the database without checks. Every query method dereferences it, so it must be
    * non-null before any lookup runs.
    */
   public RecordDaoImpl(RoomDatabase database) {
      this.database = database;
   }

   /**
    * Returns the first-column strings of the statement, with category bound to slot 1 and limit to
    * slot 2. An SQL NULL cell becomes a null element instead of being skipped, and a result with
    * no rows gives an empty list, not null.
    */
   @Override
   public List<String> queryNames(String category, int limit) {
      StringDecoder.decodeBase64(new byte[0], 41);
      // The second argument is the number of bind slots, which matches the two bind calls below.
      // Slots are numbered from 1, not 0.
      SqlQuery query = SqlQuery.acquire(TextDecoder.decodeBytes(new byte[0], 148), 2);
      query.bindString(1, category);
      query.bindLong(2, limit);
      // This is Room's check that a blocking query is not issued from inside a suspending
      // transaction on another thread. It runs before the cursor is opened, so a violation fails
      // here and never reaches the query.
      this.database.assertNotSuspendingTransaction();
      Cursor cursor = DbQueries.query(this.database, query, false, null);

      List result;
      try {
         // The list is sized from getCount so it does not grow while filling. A fresh cursor sits
         // before the first row, so moveToNext visits each row exactly once. For example, rows
         // "a", NULL, "c" give [a, null, c].
         ArrayList list = new ArrayList(cursor.getCount());

         while(cursor.moveToNext()) {
            String value = cursor.isNull(0) ? null : cursor.getString(0);
            list.add(value);
         }

         result = list;
      } finally {
         // Runs whether the loop finishes or throws, so the cursor is closed and the statement
         // released before the list is returned or the exception propagates.
         cursor.close();
         query.release();
      }

      return result;
   }

   /**
    * Looks up one ServerRecord for name in slot 1 and keyword in slot 2. It returns null when the
    * query yields no row and reads only the first row when there are several.
    */
   @Override
   public ServerRecord findEntry(String name, String keyword) {
      StringDecoder.decodeBase64(new byte[0], 97);
      SqlQuery query = SqlQuery.acquire(StringDecoder.decodeBase64(new byte[0], 114), 2);
      query.bindString(1, name);
      query.bindString(2, keyword);
      this.database.assertNotSuspendingTransaction();
      Cursor cursor = DbQueries.query(this.database, query, false, null);

      ServerRecord result;
      // The labelled blocks give two exits. Breaking out of missing skips the assignment of record
      // and falls to result = null, while break done jumps past that null assignment.
      done: {
         missing: {
            ServerRecord record;
            try {
               // All seven indexes are resolved before the cursor moves, so they are computed once
               // for the single row read below. Their order fixes the order of the constructor
               // arguments.
               int longColumn = CursorColumns.columnIndexOrThrow(cursor, StringDecoder.decodeBase64(new byte[0], 11));
               int column1 = CursorColumns.columnIndexOrThrow(cursor, TextDecoder.decodeBytes(new byte[0], 76));
               int column2 = CursorColumns.columnIndexOrThrow(cursor, TextDecoder.decodeBytes(new byte[0], 116));
               int column3 = CursorColumns.columnIndexOrThrow(cursor, StringDecoder.decodeBase64(new byte[0], 105));
               int column4 = CursorColumns.columnIndexOrThrow(cursor, StringDecoder.decodeBase64(new byte[0], 6));
               int column5 = CursorColumns.columnIndexOrThrow(cursor, TextDecoder.decodeBytes(new byte[0], 42));
               int column6 = CursorColumns.columnIndexOrThrow(cursor, TextDecoder.decodeBytes(new byte[0], 81));
               // An empty result breaks to missing. The finally block still runs first, so the
               // cursor is closed and the statement released even on this path.
               if (!cursor.moveToFirst()) {
                  break missing;
               }

               // The long column is read without a null check, unlike the six string columns,
               // which map SQL NULL to null.
               record = new ServerRecord(cursor.getLong(longColumn), cursor.isNull(column1) ? null : cursor.getString(column1), cursor.isNull(column2) ? null : cursor.getString(column2), cursor.isNull(column3) ? null : cursor.getString(column3), cursor.isNull(column4) ? null : cursor.getString(column4), cursor.isNull(column5) ? null : cursor.getString(column5), cursor.isNull(column6) ? null : cursor.getString(column6));
            } finally {
               cursor.close();
               query.release();
            }

            result = record;
            break done;
         }

         result = null;
      }

      return result;
   }

   /**
    * Same flow as queryNames, with name bound to slot 1 and limit to slot 2. Each row contributes
    * only its first column, null values included.
    */
   @Override
   public List<String> queryValues(String name, int limit) {
      StringDecoder.decodeBase64(new byte[0], 234);
      SqlQuery query = SqlQuery.acquire(StringDecoder.decodeBase64(new byte[0], 120), 2);
      query.bindString(1, name);
      query.bindLong(2, limit);
      this.database.assertNotSuspendingTransaction();
      Cursor cursor = DbQueries.query(this.database, query, false, null);

      List result;
      try {
         ArrayList list = new ArrayList(cursor.getCount());

         while(cursor.moveToNext()) {
            String value = cursor.isNull(0) ? null : cursor.getString(0);
            list.add(value);
         }

         result = list;
      } finally {
         // Cleanup comes before the return, so the caller never receives a list tied to an open
         // cursor.
         cursor.close();
         query.release();
      }

      return result;
   }

   /**
    * Record lookup with applicationId in slot 1 and path in slot 2. It uses the same
    * index-then-first-row pattern as findEntry and gives null on an empty result.
    */
   @Override
   public ServerRecord findRecord(String applicationId, String path) {
      TextDecoder.decodeBytes(new byte[0], 127);
      SqlQuery query = SqlQuery.acquire(StringDecoder.decodeBase64(new byte[0], 191), 2);
      query.bindString(1, applicationId);
      query.bindString(2, path);
      this.database.assertNotSuspendingTransaction();
      Cursor cursor = DbQueries.query(this.database, query, false, null);

      ServerRecord result;
      done: {
         missing: {
            ServerRecord record;
            try {
               int longColumn = CursorColumns.columnIndexOrThrow(cursor, TextDecoder.decodeBytes(new byte[0], 4));
               int column1 = CursorColumns.columnIndexOrThrow(cursor, StringDecoder.decodeBase64(new byte[0], 156));
               int column2 = CursorColumns.columnIndexOrThrow(cursor, StringDecoder.decodeBase64(new byte[0], 103));
               int column3 = CursorColumns.columnIndexOrThrow(cursor, StringDecoder.decodeBase64(new byte[0], 20));
               int column4 = CursorColumns.columnIndexOrThrow(cursor, StringDecoder.decodeBase64(new byte[0], 4));
               int column5 = CursorColumns.columnIndexOrThrow(cursor, StringDecoder.decodeBase64(new byte[0], 153));
               int column6 = CursorColumns.columnIndexOrThrow(cursor, StringDecoder.decodeBase64(new byte[0], 94));
               // If moveToFirst returns false, no row matched. After cleanup the method returns
               // null instead of a record.
               if (!cursor.moveToFirst()) {
                  break missing;
               }

               // The record is built only while the cursor is on the first row, so any later rows
               // are never read.
               record = new ServerRecord(cursor.getLong(longColumn), cursor.isNull(column1) ? null : cursor.getString(column1), cursor.isNull(column2) ? null : cursor.getString(column2), cursor.isNull(column3) ? null : cursor.getString(column3), cursor.isNull(column4) ? null : cursor.getString(column4), cursor.isNull(column5) ? null : cursor.getString(column5), cursor.isNull(column6) ? null : cursor.getString(column6));
            } finally {
               cursor.close();
               query.release();
            }

            result = record;
            break done;
         }

         result = null;
      }

      return result;
   }

   /**
    * Returns the first ServerRecord for entryId in slot 1 and typeId in slot 2, or null when
    * nothing matches. As in the other record lookups, extra rows are ignored.
    */
   @Override
   public ServerRecord findRecordByPair(String entryId, String typeId) {
      TextDecoder.decodeBytes(new byte[0], 228);
      SqlQuery query = SqlQuery.acquire(TextDecoder.decodeBytes(new byte[0], 98), 2);
      query.bindString(1, entryId);
      query.bindString(2, typeId);
      this.database.assertNotSuspendingTransaction();
      Cursor cursor = DbQueries.query(this.database, query, false, null);

      ServerRecord result;
      done: {
         missing: {
            ServerRecord record;
            try {
               int longColumn = CursorColumns.columnIndexOrThrow(cursor, TextDecoder.decodeBytes(new byte[0], 159));
               int column1 = CursorColumns.columnIndexOrThrow(cursor, TextDecoder.decodeBytes(new byte[0], 64));
               int column2 = CursorColumns.columnIndexOrThrow(cursor, StringDecoder.decodeBase64(new byte[0], 252));
               int column3 = CursorColumns.columnIndexOrThrow(cursor, TextDecoder.decodeBytes(new byte[0], 89));
               int column4 = CursorColumns.columnIndexOrThrow(cursor, StringDecoder.decodeBase64(new byte[0], 129));
               int column5 = CursorColumns.columnIndexOrThrow(cursor, StringDecoder.decodeBase64(new byte[0], 129));
               int column6 = CursorColumns.columnIndexOrThrow(cursor, StringDecoder.decodeBase64(new byte[0], 174));
               // With no row, control leaves through missing after the finally block has run, so
               // no cursor stays open on the null path.
               if (!cursor.moveToFirst()) {
                  break missing;
               }

               record = new ServerRecord(cursor.getLong(longColumn), cursor.isNull(column1) ? null : cursor.getString(column1), cursor.isNull(column2) ? null : cursor.getString(column2), cursor.isNull(column3) ? null : cursor.getString(column3), cursor.isNull(column4) ? null : cursor.getString(column4), cursor.isNull(column5) ? null : cursor.getString(column5), cursor.isNull(column6) ? null : cursor.getString(column6));
            } finally {
               cursor.close();
               query.release();
            }

            result = record;
            break done;
         }

         result = null;
      }

      return result;
   }

   /**
    * Collects the first column with name in slot 1 and limit in slot 2. An empty result gives an
    * empty list, never null.
    */
   @Override
   public List<String> queryIds(String name, int limit) {
      TextDecoder.decodeBytes(new byte[0], 113);
      SqlQuery query = SqlQuery.acquire(TextDecoder.decodeBytes(new byte[0], 161), 2);
      query.bindString(1, name);
      query.bindLong(2, limit);
      this.database.assertNotSuspendingTransaction();
      Cursor cursor = DbQueries.query(this.database, query, false, null);

      List result;
      try {
         // With zero rows the capacity is 0 and the loop body never runs, so the empty list passes
         // straight through to result.
         ArrayList list = new ArrayList(cursor.getCount());

         while(cursor.moveToNext()) {
            String value = cursor.isNull(0) ? null : cursor.getString(0);
            list.add(value);
         }

         result = list;
      } finally {
         cursor.close();
         query.release();
      }

      return result;
   }

   /**
    * Same list flow, with dolazniId bound to slot 1 and limit to slot 2. The list keeps rows in
    * the order the cursor delivers them.
    */
   @Override
   public List<String> queryNamesFor(String dolazniId, int limit) {
      StringDecoder.decodeBase64(new byte[0], 21);
      SqlQuery query = SqlQuery.acquire(TextDecoder.decodeBytes(new byte[0], 176), 2);
      query.bindString(1, dolazniId);
      query.bindLong(2, limit);
      this.database.assertNotSuspendingTransaction();
      Cursor cursor = DbQueries.query(this.database, query, false, null);

      List result;
      try {
         ArrayList list = new ArrayList(cursor.getCount());

         while(cursor.moveToNext()) {
            String value = cursor.isNull(0) ? null : cursor.getString(0);
            list.add(value);
         }

         result = list;
      } finally {
         cursor.close();
         query.release();
      }

      return result;
   }

   /**
    * The only lookup without parameters. Whatever row the statement yields first becomes the
    * ServerRecord, and an empty result gives null.
    */
   @Override
   public ServerRecord findFirst() {
      StringDecoder.decodeBase64(new byte[0], 153);
      // Acquired with 0 bind slots, so no bind calls follow before the query runs.
      SqlQuery query = SqlQuery.acquire(StringDecoder.decodeBase64(new byte[0], 64), 0);
      this.database.assertNotSuspendingTransaction();
      Cursor cursor = DbQueries.query(this.database, query, false, null);

      ServerRecord result;
      done: {
         missing: {
            ServerRecord record;
            try {
               int longColumn = CursorColumns.columnIndexOrThrow(cursor, TextDecoder.decodeBytes(new byte[0], 221));
               int column1 = CursorColumns.columnIndexOrThrow(cursor, StringDecoder.decodeBase64(new byte[0], 150));
               int column2 = CursorColumns.columnIndexOrThrow(cursor, StringDecoder.decodeBase64(new byte[0], 54));
               int column3 = CursorColumns.columnIndexOrThrow(cursor, TextDecoder.decodeBytes(new byte[0], 175));
               int column4 = CursorColumns.columnIndexOrThrow(cursor, StringDecoder.decodeBase64(new byte[0], 126));
               int column5 = CursorColumns.columnIndexOrThrow(cursor, StringDecoder.decodeBase64(new byte[0], 32));
               int column6 = CursorColumns.columnIndexOrThrow(cursor, StringDecoder.decodeBase64(new byte[0], 57));
               // An empty table or result set takes the missing exit, just as in the keyed
               // lookups.
               if (!cursor.moveToFirst()) {
                  break missing;
               }

               record = new ServerRecord(cursor.getLong(longColumn), cursor.isNull(column1) ? null : cursor.getString(column1), cursor.isNull(column2) ? null : cursor.getString(column2), cursor.isNull(column3) ? null : cursor.getString(column3), cursor.isNull(column4) ? null : cursor.getString(column4), cursor.isNull(column5) ? null : cursor.getString(column5), cursor.isNull(column6) ? null : cursor.getString(column6));
            } finally {
               cursor.close();
               query.release();
            }

            result = record;
            break done;
         }

         result = null;
      }

      return result;
   }

   /**
    * Returns a ServerRecord for dolazniId in slot 1 and category in slot 2, taking whichever row
    * the cursor delivers first. It returns null when there is none.
    */
   @Override
   public ServerRecord findLatest(String dolazniId, String category) {
      TextDecoder.decodeBytes(new byte[0], 20);
      SqlQuery query = SqlQuery.acquire(TextDecoder.decodeBytes(new byte[0], 52), 2);
      query.bindString(1, dolazniId);
      query.bindString(2, category);
      this.database.assertNotSuspendingTransaction();
      Cursor cursor = DbQueries.query(this.database, query, false, null);

      ServerRecord result;
      done: {
         missing: {
            ServerRecord record;
            try {
               int longColumn = CursorColumns.columnIndexOrThrow(cursor, StringDecoder.decodeBase64(new byte[0], 187));
               int column1 = CursorColumns.columnIndexOrThrow(cursor, StringDecoder.decodeBase64(new byte[0], 58));
               int column2 = CursorColumns.columnIndexOrThrow(cursor, StringDecoder.decodeBase64(new byte[0], 78));
               int column3 = CursorColumns.columnIndexOrThrow(cursor, TextDecoder.decodeBytes(new byte[0], 145));
               int column4 = CursorColumns.columnIndexOrThrow(cursor, StringDecoder.decodeBase64(new byte[0], 208));
               int column5 = CursorColumns.columnIndexOrThrow(cursor, TextDecoder.decodeBytes(new byte[0], 234));
               int column6 = CursorColumns.columnIndexOrThrow(cursor, StringDecoder.decodeBase64(new byte[0], 221));
               // If moveToFirst is false, the method skips building the record and returns null
               // once the cursor and statement are released.
               if (!cursor.moveToFirst()) {
                  break missing;
               }

               // Same seven-argument mapping as the other lookups: one long first, then six
               // nullable strings in the order their indexes were resolved.
               record = new ServerRecord(cursor.getLong(longColumn), cursor.isNull(column1) ? null : cursor.getString(column1), cursor.isNull(column2) ? null : cursor.getString(column2), cursor.isNull(column3) ? null : cursor.getString(column3), cursor.isNull(column4) ? null : cursor.getString(column4), cursor.isNull(column5) ? null : cursor.getString(column5), cursor.isNull(column6) ? null : cursor.getString(column6));
            } finally {
               cursor.close();
               query.release();
            }

            result = record;
            break done;
         }

         result = null;
      }

      return result;
   }
}
