/*
 * Copies the common fragment header layout id into a constant.
 */
package app.lib.common.res;

import com.vellafen.vest.blue47wifi.R;

public final class LayoutRes {
    public static final int libcommon_fragment_header = R.layout.libcommon_fragment_header;
}
