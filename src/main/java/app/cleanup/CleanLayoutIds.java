/*
 * Exposes two list-item layout ids from R as same-named constants here.
 */
package app.cleanup;

import com.vellafen.vest.blue47wifi.R;

public final class CleanLayoutIds {
    public static final int cleanup_item_junk_classify = R.layout.cleanup_item_junk_classify;
    public static final int cleanup_item_media_catogry = R.layout.cleanup_item_media_catogry;
}
