/*
 * Re-exports five layout ids from the app's R class under this package; each constant equals its
 * R.layout counterpart.
 */
package app.navigation;

import com.vellafen.vest.blue47wifi.R;

public final class LayoutIds {
    public static final int pi__activity_toolbar_web = R.layout.pi__activity_toolbar_web;
    public static final int pi__layout_web = R.layout.pi__layout_web;
    public static final int pi__layout_web_embed = R.layout.pi__layout_web_embed;
    public static final int pi__layout_web_toolbar = R.layout.pi__layout_web_toolbar;
    public static final int sls__layout_state_view = R.layout.sls__layout_state_view;
}
