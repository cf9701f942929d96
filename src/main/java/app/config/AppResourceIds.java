/*
 * Copies three drawable resource ids from R into constants, so other code can reach them through
 * this class.
 */
package app.config;

import com.vellafen.vest.blue47wifi.R;

public final class AppResourceIds {
    public static final int ic_antivirus_function = R.drawable.ic_antivirus_function;
    public static final int ic_qq_function = R.drawable.ic_qq_function;
    public static final int ic_residue_function = R.drawable.ic_residue_function;
}
