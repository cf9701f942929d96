/*
 * Repeats the spinner1 view ID from the app's R class as a constant.
 */
package core.resources.cleanup.generated;

import com.vellafen.vest.blue47wifi.R;

public final class Ids {
    public static final int spinner1 = R.id.spinner1;
}
