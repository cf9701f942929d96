/*
 * Re-exports one drawable resource id as a constant in this package.
 */
package com.app.sceneslib;

import com.vellafen.vest.blue47wifi.R;

public final class AppResourceIds {
    public static final int ic__mobilacceleration_function = R.drawable.ic__mobilacceleration_function;
}
