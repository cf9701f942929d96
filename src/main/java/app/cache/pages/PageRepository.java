package app.cache.pages;

import android.content.Context;
import android.database.Cursor;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

import app.database.schema.DataSource;
import app.database.schema.DataSourceConfig;
import app.picker.city.core.base.helper.DatabaseHelper;
import app.cache.callback.Tagged;
import app.lottie.codec.Base64Decoder;
import storage.binding.core.adapter.Converter;
import storage.binding.core.adapter.GuideBinding;
import storage.binding.core.defaults.GuideBindings;

import support.strings.StringDecoder;
import support.sqlite.source.AwardRangeSource;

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

        if (dataSource != null) {
            return dataSource;
        }
        DataSourceConfig.Scheduler scheduler = DataSourceConfig.MAIN_THREAD;
        Converter<Object, Object> converter = DataSourceConfig.CONVERTER;
        DatabaseHelper databaseHelper = new DatabaseHelper(context, databaseName, 2);
        AwardRangeSource awardRangeSource = databaseHelper.awardRangeSource;
        GuideBinding dataObserver = GuideBindings.DEFAULT_BINDING;
        dataSource = new DataSource(awardRangeSource, scheduler, dataObserver, converter);
        return dataSource;
    }

    /**
     * 将Cursor转换成内存对象
     */
    public final List<Tagged> parseCursor(Cursor cursor) {
        List<Tagged> items = new ArrayList<>(cursor.getCount());
        while (cursor.moveToNext()) {
            String id = cursor.getString(cursor.getColumnIndex(StringDecoder.decodeBytes(new byte[]{}, 209)));
            String title = cursor.getString(cursor.getColumnIndex(StringDecoder.decodeBytes(new byte[]{}, 83)));
            String url = cursor.getString(cursor.getColumnIndex(StringDecoder.decodeBytes(new byte[]{}, 137)));
            String group = cursor.getString(cursor.getColumnIndex(Base64Decoder.decodeBase64(new byte[]{}, 3)));
            String code = cursor.getString(cursor.getColumnIndex(Base64Decoder.decodeBase64(new byte[]{}, 110)));
            String label = cursor.getString(cursor.getColumnIndex(Base64Decoder.decodeBase64(new byte[]{}, 230)));
            String selected = cursor.getString(cursor.getColumnIndex(StringDecoder.decodeBytes(new byte[]{}, 4)));
            cursor.getString(cursor.getColumnIndex(StringDecoder.decodeBytes(new byte[]{}, 95)));

            Tagged item = new Tagged();
            item.id = id;
            item.title = title;
            item.url = url;
            item.group = group;
            item.code = code;
            item.label = label;
            item.selected = Base64Decoder.decodeBase64(new byte[]{}, 220).equals(selected);
            items.add(item);
        }
        return items;
    }
}
