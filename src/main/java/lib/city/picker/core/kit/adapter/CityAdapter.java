/*
 * Builds each city row in code as a vertical stack of three children: an index letter, the name
 * and a one-pixel divider. Each row is filled by position. The letter is shown only on the first
 * row of each run of equal letters, found by comparing with the item before. The list therefore
 * has to be sorted by letter for each letter to appear once.
 */
package lib.city.picker.core.kit.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tz.gg.zz.citypicker.views.pull2refresh.SimpleBaseAdapter;

import lib.city.picker.core.kit.model.City;
import lib.city.picker.core.kit.util.DisplayUtils;

/** The city rows: the index letter above the first city of each letter, the name, a divider. */
public class CityAdapter extends SimpleBaseAdapter<City> {
    public final Context context;
    public final int dividerColor;

    public CityAdapter(Context context, int dividerColor) {
        this.context = context;
        this.dividerColor = dividerColor;
    }

    @Override
    public RecyclerView.ViewHolder onCreateItemHolder(ViewGroup parent) {
        LinearLayout row = new LinearLayout(parent.getContext());
        row.setOrientation(LinearLayout.VERTICAL);
        row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // 12 dp converted to pixels for this screen. The letter row uses half of it vertically,
        // which makes a tighter header.
        int padding = DisplayUtils.dp(context, 12);
        TextView letter = new TextView(parent.getContext());
        letter.setPadding(padding, padding / 2, padding, padding / 2);
        row.addView(letter);
        TextView name = new TextView(parent.getContext());
        name.setPadding(padding, padding, padding, padding);
        row.addView(name);
        View divider = new View(parent.getContext());
        divider.setBackgroundColor(dividerColor);
        row.addView(divider, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));
        // RecyclerView.ViewHolder is abstract, hence the empty anonymous subclass.
        return new RecyclerView.ViewHolder(row) {
        };
    }

    @Override
    public void onBindItem(RecyclerView.ViewHolder holder, City item, int index) {
        // Children are read by position, so the addView order above (letter, name, divider) must
        // not change.
        ViewGroup row = (ViewGroup) holder.itemView;
        TextView letter = (TextView) row.getChildAt(0);
        // Letters A, A, B at positions 0, 1 and 2 give shown, hidden, shown. Position 0 always
        // shows its letter.
        boolean first = index == 0 || !String.valueOf(item.letter).equals(items.get(index - 1).letter);
        letter.setText(item.letter);
        // Uses GONE rather than INVISIBLE, so a hidden letter leaves no gap in the row.
        letter.setVisibility(first ? View.VISIBLE : View.GONE);
        ((TextView) row.getChildAt(1)).setText(item.name);
    }
}
