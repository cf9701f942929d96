package lib.city.picker.core.kit.util;

/** Screen sizes, measured once. */
public final class Screen {
    public static int statusBarHeight;
    public static int screenWidth;
}
