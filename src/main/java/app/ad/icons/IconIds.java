/*
 * Holds fixed integer identifiers named for icons and the launcher.
 */
package app.ad.icons;

public final class IconIds {
    public static final int api_icon_image_empty = 2131623936;
    public static final int api_icon_progress = 2131623937;
    public static final int ic_launcher = 2131623943;
}
