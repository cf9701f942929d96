/*
 * Exposes the open_include_header layout resource ID as a constant in this package.
 */
package app.module.common;

import com.vellafen.vest.blue47wifi.R;

public final class Layouts {
    public static final int open_include_header = R.layout.open_include_header;
}
