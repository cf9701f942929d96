/*
 * Re-exports the two button view ids from the app's R class.
 */
package app.feature.tools.appmanager;

import com.vellafen.vest.blue47wifi.R;

public final class Ids {
    public static final int btnOne = R.id.btnOne;
    public static final int btnTwo = R.id.btnTwo;
}
