/*
 * Copies the draw and webViewContainer view ids into constants of this package.
 */
package app.h5.play;

import com.vellafen.vest.blue47wifi.R;

public final class ViewIds {
    public static final int draw = R.id.draw;
    public static final int webViewContainer = R.id.webViewContainer;
}
