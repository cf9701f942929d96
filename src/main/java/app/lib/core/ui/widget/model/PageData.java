/*
 * Holds a page's path, text labels, Marker items, two counts and an extras map in public mutable
 * fields.
 */
package app.lib.core.ui.widget.model;

import app.lib.core.ui.widget.model.Marker;

import java.util.List;
import java.util.Map;

public class PageData {
    public String path;
    public String title;
    public String subtitle;
    public String status;
    public List<Marker> items;
    public int total;
    public int count;
    public Map<String, Object> extras;

    /**
     * False for both a null and an empty items list.
     */
    public boolean hasItems() {
        return items != null && !items.isEmpty();
    }
}
