/*
 * Exposes the media child item layout id from R as a constant.
 */
package app.cleanup.res;

import com.vellafen.vest.blue47wifi.R;

public final class CleanLayoutIds {
    public static final int cleanup_item_media_child = R.layout.cleanup_item_media_child;
}
