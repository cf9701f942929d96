/*
 * Sends a row click to the city picker. It fetches the adapter's item at the stored index when the
 * click happens and passes it to CityPickerActivity.selectCity.
 */
package app.ui.pagelist;

import android.view.View;

import com.tz.gg.zz.citypicker.ui.CityPickerActivity;
import com.tz.gg.zz.citypicker.views.pull2refresh.SimpleBaseAdapter;

import lib.city.picker.core.kit.model.City;

/**
 * 列表Item的点击事件，交给城市选择页处理
 */
public class ItemClickListener implements View.OnClickListener {
    public final SimpleBaseAdapter adapter;
    public final int index;

    public ItemClickListener(SimpleBaseAdapter adapter, int index) {
        this.adapter = adapter;
        this.index = index;
    }

    @Override
    public void onClick(View v) {
        // With no handler set the click is ignored. Otherwise the handler must be a
        // CityPickerActivity and the item a City, or the casts throw ClassCastException.
        if (adapter.clickHandler != null) {
            Object pojo = adapter.items.get(index);
            ((CityPickerActivity) adapter.clickHandler).selectCity((City) pojo);
        }
    }
}
