/*
 * Exposes the clean header layout id from R as a constant for this module.
 */
package app.cleanup.module;

import com.vellafen.vest.blue47wifi.R;

public final class CleanLayoutIds {
    public static final int cleanup_tencent_clean_header = R.layout.cleanup_tencent_clean_header;
}
