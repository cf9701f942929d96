/*
 * Exposes two color resource ids from the app's R class as constants.
 */
package app.module.feature.wifi;

import com.vellafen.vest.blue47wifi.R;

public final class Colors {
    public static final int OpenColorTextHint = R.color.OpenColorTextHint;
    public static final int WifiColorInfoConnectedText = R.color.WifiColorInfoConnectedText;
}
