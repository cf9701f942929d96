/*
 * Re-exposes the ad_pic view id as a constant in this package.
 */
package app.binding.ad;

import com.vellafen.vest.blue47wifi.R;

public final class AdIds {
    public static final int ad_pic = R.id.ad_pic;
}
