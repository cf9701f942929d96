/*
 * Postcard callback that copies the view model's current scene list into the postcard as a
 * parcelable list argument.
 */
package app.networkcheck.header

import app.lottie.codec.Base64Decoder
import app.ui.base.mvvm.BaseBindingFragment
import com.alibaba.android.arouter.facade.Postcard

class ListArgumentSetter(private val owner:BaseBindingFragment<*, *>): Function1<Postcard, Unit> {
    override fun invoke(postcard: Postcard) {
        val index = NetworkCheckHeaderFragment.DEFAULT_INDEX

        val list = (owner.mModel as NetworkCheckViewModel).sceneList.current()
        // Only an ArrayList is attached; null or any other list type leaves the postcard
        // unchanged.
        if (list is ArrayList){
            postcard.withParcelableArrayList(Base64Decoder.decodeBase64(ByteArray(0), 60), list)
        }
    }
}
