/*
 * Exposes the twelve scenes_cir drawables, numbered 1 to 12, as int constants that both Java and
 * Kotlin code can read without the R class. The class holds only these constants and is final, so
 * nothing extends it.
 */
package app.scenes.core;

import com.vellafen.vest.blue47wifi.R;

public final class AppResourceIds {
    public static final int scenes_cir_1 = R.drawable.scenes_cir_1;
    public static final int scenes_cir_2 = R.drawable.scenes_cir_2;
    public static final int scenes_cir_3 = R.drawable.scenes_cir_3;
    public static final int scenes_cir_4 = R.drawable.scenes_cir_4;
    public static final int scenes_cir_5 = R.drawable.scenes_cir_5;
    public static final int scenes_cir_6 = R.drawable.scenes_cir_6;
    public static final int scenes_cir_7 = R.drawable.scenes_cir_7;
    public static final int scenes_cir_8 = R.drawable.scenes_cir_8;
    public static final int scenes_cir_9 = R.drawable.scenes_cir_9;
    public static final int scenes_cir_10 = R.drawable.scenes_cir_10;
    public static final int scenes_cir_11 = R.drawable.scenes_cir_11;
    public static final int scenes_cir_12 = R.drawable.scenes_cir_12;
}
