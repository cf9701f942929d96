/*
 * Static copies of the app's R.id values for the ad, apk, date, source, image, task and title
 * views. Each holds the same int as its R.id field.
 */
package app.di.factories;

import com.vellafen.vest.blue47wifi.R;

public final class ViewIds {
    public static final int ad_container = R.id.ad_container;
    public static final int apk_icon_iv = R.id.apk_icon_iv;
    public static final int apk_size_tv = R.id.apk_size_tv;
    public static final int date = R.id.date;
    public static final int from = R.id.from;
    public static final int image1 = R.id.image1;
    public static final int image2 = R.id.image2;
    public static final int image3 = R.id.image3;
    public static final int task_name_tv = R.id.task_name_tv;
    public static final int task_state_iv = R.id.task_state_iv;
    public static final int task_state_pb = R.id.task_state_pb;
    public static final int title = R.id.title;
}
