/*
 * Opens a city database by name and turns query rows into City objects. getDataSource builds the
 * DataSource from a DatabaseHelper on its first call and returns that same instance afterwards.
 * parseCursor walks a cursor's remaining rows and copies one City per row. The column names it
 * reads, and the value that marks a city as selected, come from StringDecoder and Base64Decoder
 * calls.
 */
package app.cache.pages;

import android.content.Context;
import android.database.Cursor;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

import app.database.schema.DataSource;
import app.picker.city.core.base.helper.DatabaseHelper;
import lib.city.picker.core.kit.model.City;
import app.lottie.codec.Base64Decoder;

import support.strings.StringDecoder;

/**
 * 城市数据库的访问类
 */
public class PageRepository {

    public Context context;
    public String databaseName;

    public DataSource dataSource;

    static {
        // 类加载时先调用一次解码
        StringDecoder.decodeBytes(new byte[]{}, 141);
    }

    /**
     * databaseName is set only when the argument is non-empty. For a null or empty name the field
     * stays null, and that null is what getDataSource later passes to DatabaseHelper.
     */
    public PageRepository(Context context, String databaseName) {
        this.context = context;
        if (!TextUtils.isEmpty(databaseName)) {
            this.databaseName = databaseName;
        }
    }

    /**
     * 数据库操作
     */
    public final DataSource getDataSource() {

        // The first call creates the helper and the DataSource and caches them in the field. Every
        // later call returns the cached instance without opening the database again.
        if (dataSource != null) {
            return dataSource;
        }
        DatabaseHelper databaseHelper = new DatabaseHelper(context, databaseName, 2);
        dataSource = new DataSource(databaseHelper.awardRangeSource);
        return dataSource;
    }

    /**
     * 将Cursor转换成内存对象
     */
    public final List<City> parseCursor(Cursor cursor) {
        // Reading starts from the cursor's current position, so rows it has already passed are
        // skipped. The cursor is not closed here.
        List<City> items = new ArrayList<>(cursor.getCount());
        while (cursor.moveToNext()) {
            String id = cursor.getString(cursor.getColumnIndex(StringDecoder.decodeBytes(new byte[]{}, 209)));
            String title = cursor.getString(cursor.getColumnIndex(StringDecoder.decodeBytes(new byte[]{}, 83)));
            String url = cursor.getString(cursor.getColumnIndex(StringDecoder.decodeBytes(new byte[]{}, 137)));
            String group = cursor.getString(cursor.getColumnIndex(Base64Decoder.decodeBase64(new byte[]{}, 3)));
            String code = cursor.getString(cursor.getColumnIndex(Base64Decoder.decodeBase64(new byte[]{}, 110)));
            String label = cursor.getString(cursor.getColumnIndex(Base64Decoder.decodeBase64(new byte[]{}, 230)));
            String selected = cursor.getString(cursor.getColumnIndex(StringDecoder.decodeBytes(new byte[]{}, 4)));
            cursor.getString(cursor.getColumnIndex(StringDecoder.decodeBytes(new byte[]{}, 95)));

            City item = new City();
            item.id = id;
            item.name = title;
            item.fullName = url;
            item.letter = group;
            item.code = code;
            item.alias = label;
            // selected is true only when the column's text equals the decoded constant. A null
            // column value gives false.
            item.selected = Base64Decoder.decodeBase64(new byte[]{}, 220).equals(selected);
            items.add(item);
        }
        return items;
    }
}
