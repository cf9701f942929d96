/*
 * Exposes the gallery image placeholder drawable id from R as a constant.
 */
package app.cleanup.gallery;

import com.vellafen.vest.blue47wifi.R;

public final class DrawableRes {
    public static final int cleanup_gallery_images_placeholder = R.drawable.cleanup_gallery_images_placeholder;
}
