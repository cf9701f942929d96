/*
 * Copies the app's wifi signal drawable ids into constants, in two sets, lock and unlock. Each set
 * has one id per level.
 */
package app.core.feature.wifi;

import com.vellafen.vest.blue47wifi.R;

public final class DrawableResources {
    /**
     * Each set has exactly five ids, suffixed 0 to 4. There is no id for a higher level, so any
     * lookup by level must stay in that range.
     */
    public static final int wifi_icon_signal_lock_0 = R.drawable.wifi_icon_signal_lock_0;
    public static final int wifi_icon_signal_lock_1 = R.drawable.wifi_icon_signal_lock_1;
    public static final int wifi_icon_signal_lock_2 = R.drawable.wifi_icon_signal_lock_2;
    public static final int wifi_icon_signal_lock_3 = R.drawable.wifi_icon_signal_lock_3;
    public static final int wifi_icon_signal_lock_4 = R.drawable.wifi_icon_signal_lock_4;
    /**
     * The unlock set has the same five levels, matching the lock set one for one.
     */
    public static final int wifi_icon_signal_unlock_0 = R.drawable.wifi_icon_signal_unlock_0;
    public static final int wifi_icon_signal_unlock_1 = R.drawable.wifi_icon_signal_unlock_1;
    public static final int wifi_icon_signal_unlock_2 = R.drawable.wifi_icon_signal_unlock_2;
    public static final int wifi_icon_signal_unlock_3 = R.drawable.wifi_icon_signal_unlock_3;
    public static final int wifi_icon_signal_unlock_4 = R.drawable.wifi_icon_signal_unlock_4;
}
