/*
 * Exposes the speed widget layout id as a plain int constant.
 */
package app.scenes.core;

import com.vellafen.vest.blue47wifi.R;

public final class ResourceIds {
    public static final int scenes_widget_speed = R.layout.scenes_widget_speed;
}
