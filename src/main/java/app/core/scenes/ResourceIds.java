/*
 * Re-exports the two scenes fragment layout ids, landing news and scenes anim, as constants.
 */
package app.core.scenes;

import com.vellafen.vest.blue47wifi.R;

public final class ResourceIds {
    public static final int scenes_fragment_landing_news = R.layout.scenes_fragment_landing_news;
    public static final int scenes_fragment_scenes_anim = R.layout.scenes_fragment_scenes_anim;
}
