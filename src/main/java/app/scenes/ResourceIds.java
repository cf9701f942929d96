/*
 * Exposes the news landing content layout id as a plain int constant.
 */
package app.scenes;

import com.vellafen.vest.blue47wifi.R;

public final class ResourceIds {
    public static final int scenes_fragment_landing_content_news = R.layout.scenes_fragment_landing_content_news;
}
