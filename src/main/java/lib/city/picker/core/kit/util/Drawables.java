package lib.city.picker.core.kit.util;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

public final class Drawables {
    /** The drawable of a drawable or colour resource. */
    public static Drawable createDrawable(Context context, int resId) {
        return ContextCompat.getDrawable(context, resId);
    }
}
