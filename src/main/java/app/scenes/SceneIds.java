/*
 * Exposes two view ids from the app's R class as plain int constants.
 */
package app.scenes;

import com.vellafen.vest.blue47wifi.R;

public final class SceneIds {
    public static final int landing_content_news = R.id.landing_content_news;
    public static final int item_check_iv = R.id.item_check_iv;
}
