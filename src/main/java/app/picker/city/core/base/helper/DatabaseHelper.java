/*
 * Builds a SupportSQLiteOpenHelper through the framework factory for the given name and version.
 * Its callback creates and upgrades nothing, so any tables must already exist in the database
 * file.
 */
package app.picker.city.core.base.helper;

import android.content.Context;

import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory;

/** Opens the city database of the given name (in memory when it has none). */
public class DatabaseHelper {
    /**
     * Callers open the database through this helper, for example with getWritableDatabase.
     */
    public final SupportSQLiteOpenHelper awardRangeSource;

    public DatabaseHelper(Context context, String name, int version) {
        // create only configures the helper; the database is opened on the first
        // getReadableDatabase or getWritableDatabase call.
        awardRangeSource = new FrameworkSQLiteOpenHelperFactory().create(
                SupportSQLiteOpenHelper.Configuration.builder(context)
                        .name(name)
                        .callback(new SupportSQLiteOpenHelper.Callback(version) {
                            @Override
                            public void onCreate(SupportSQLiteDatabase db) {
                            }

                            @Override
                            public void onUpgrade(SupportSQLiteDatabase db, int oldVersion, int newVersion) {
                            }
                        })
                        .build());
    }
}
