/*
 * Re-exports one layout id from the app's R class under the same name.
 */
package app.scenes.module;

import com.vellafen.vest.blue47wifi.R;

public final class ResourceIds {
    public static final int scenes_activity_envelope_test = R.layout.scenes_activity_envelope_test;
}
