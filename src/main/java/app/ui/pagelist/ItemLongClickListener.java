/*
 * Lets an adapter-supplied predicate decide whether a long press on a row is consumed.
 */
package app.ui.pagelist;

import android.view.View;

import com.tz.gg.zz.citypicker.views.pull2refresh.SimpleBaseAdapter;

/**
 * 列表Item的长按事件
 */
public class ItemLongClickListener implements View.OnLongClickListener {
    public final SimpleBaseAdapter adapter;
    public final int index;

    public ItemLongClickListener(SimpleBaseAdapter adapter, int index) {
        this.adapter = adapter;
        this.index = index;
    }

    @Override
    public boolean onLongClick(View v) {
        if (adapter.longClickPredicate == null) {
            return false;
        }
        // The predicate receives the item at the stored index, looked up when the press happens,
        // together with that index. Its answer becomes the consumed flag.
        return adapter.longClickPredicate.test(adapter.items.get(index), index);
    }
}
