/*
 * Exposes the scenes_fragment_task layout id from the app's R class.
 */
package app.main.scenes;

import com.vellafen.vest.blue47wifi.R;

public final class ResourceIds {
    public static final int scenes_fragment_task = R.layout.scenes_fragment_task;
}
