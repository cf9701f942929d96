/*
 * Re-exports one layout id from the app's R class as a constant.
 */
package app.feature.h5play.main;

import com.vellafen.vest.blue47wifi.R;

public final class BaseDialogFragment {
    public static final int layout_h5_draw_ep = R.layout.layout_h5_draw_ep;
}
