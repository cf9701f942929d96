/*
 * Copies the junk scene fragment layout id into a constant.
 */
package app.lib.scenes;

import com.vellafen.vest.blue47wifi.R;

public final class ResourceIds {
    public static final int scenes_fragment_junk = R.layout.scenes_fragment_junk;
}
