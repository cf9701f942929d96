package app.di.factories

import android.view.View
import android.widget.ImageView
import app.image.loader.ImageLoader as Images

/** Loads one image address into the image view a row binds. */
class ImageLoader(val url: String) : ViewAction() {
    override fun bindView(view: View) {
        Images.with(view).load(url).into(view as ImageView)
    }
}
