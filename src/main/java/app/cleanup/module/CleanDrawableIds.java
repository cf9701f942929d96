/*
 * Exposes the cleanup_junk_waring drawable id from R as a constant.
 */
package app.cleanup.module;

import com.vellafen.vest.blue47wifi.R;

public final class CleanDrawableIds {
    public static final int cleanup_junk_waring = R.drawable.cleanup_junk_waring;
}
