/*
 * Exposes the percent, percent icon and root view ids as plain int constants.
 */
package app.scenes.core;

import com.vellafen.vest.blue47wifi.R;

public final class SceneIds {
    public static final int percent = R.id.percent;
    public static final int percent_icon = R.id.percent_icon;
    public static final int rootView = R.id.rootView;
}
