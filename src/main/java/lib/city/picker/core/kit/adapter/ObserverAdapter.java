/*
 * Backs a drop-down of city suggestions. getFilter matches the typed text against three name
 * fields of each city, and the matches become the list that getCount, getItem and getView read.
 * Filtering builds a new list off the UI thread, then publishResults swaps it in and refreshes the
 * rows.
 */
package lib.city.picker.core.kit.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import app.cache.pages.PageRepository;
import lib.city.picker.core.kit.model.City;

/** Search suggestions: the cities whose name, other name or full name holds the typed text. */
public class ObserverAdapter extends BaseAdapter implements Filterable {
    public final Context context;
    public final List<City> cities;
    public final PageRepository cityDatabase;
    /**
     * Empty until the first filter result arrives, so the drop-down starts with no rows.
     */
    public List<City> results = new ArrayList<>();

    public ObserverAdapter(Context context, List<City> cities, PageRepository cityDatabase) {
        this.context = context;
        // A null list is replaced by an empty one, so filtering never meets null and simply finds
        // nothing.
        this.cities = cities == null ? new ArrayList<>() : cities;
        this.cityDatabase = cityDatabase;
    }

    @Override
    public int getCount() {
        return results.size();
    }

    @Override
    public Object getItem(int position) {
        return results.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids change whenever the results change.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Reuses a recycled row when one is given. Every row is a single TextView.
        TextView view = convertView != null ? (TextView) convertView : (TextView) LayoutInflater.from(context)
                .inflate(android.R.layout.simple_dropdown_item_1line, parent, false);
        view.setText(results.get(position).name);
        return view;
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                List<City> found = new ArrayList<>();
                // Surrounding spaces are dropped, so " ab " is matched as "ab".
                String text = constraint == null ? "" : constraint.toString().trim();
                // Blank input gives an empty result rather than the whole list.
                if (!text.isEmpty()) {
                    for (City city : cities) {
                        // A case-sensitive substring test. A city is added once even if several of
                        // its fields match.
                        if (contains(city.name, text) || contains(city.alias, text) || contains(city.fullName, text)) {
                            found.add(city);
                        }
                    }
                }
                FilterResults filterResults = new FilterResults();
                filterResults.values = found;
                filterResults.count = found.size();
                return filterResults;
            }

            @Override
            @SuppressWarnings("unchecked")
            protected void publishResults(CharSequence constraint, FilterResults filterResults) {
                // Runs on the UI thread, so the list is replaced before the adapter is told to
                // redraw.
                results = (List<City>) filterResults.values;
                notifyDataSetChanged();
            }

            @Override
            public CharSequence convertResultToString(Object resultValue) {
                // When a suggestion is picked, the city's name is the text placed in the input
                // box.
                return ((City) resultValue).name;
            }
        };
    }

    private static boolean contains(String value, String text) {
        // A null field never matches.
        return value != null && value.contains(text);
    }
}
