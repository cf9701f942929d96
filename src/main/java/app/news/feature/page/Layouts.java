/*
 * Exposes the news_activity_nd layout id as a static constant outside the R class.
 */
package app.news.feature.page;

import com.vellafen.vest.blue47wifi.R;

public final class Layouts {
    public static final int news_activity_nd = R.layout.news_activity_nd;
}
