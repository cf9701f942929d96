/*
 * Shows a fragment inside a host through a ChildFragmentSwitcher. It logs the fragment and
 * container id twice. It then either shows an already added fragment or adds a new one to the
 * container, with its tag or with no tag. Each call ends by committing the switcher.
 */
package app.process.util

import android.util.Log
import androidx.fragment.app.Fragment
import app.lottie.codec.Base64Decoder
import lib.text.StringDecoder
import lib.fragment.switcher.ChildFragmentSwitcher
import lib.fragment.switcher.FragmentSwitcherHost as FragmentHost

object FragmentNavigator {

    init {
        Base64Decoder.decodeResourceBatch(byteArrayOf(), 219)
    }

    fun showFragment(
        host: FragmentHost,
        fragment: Fragment,
        tagId: Int,
        fragmentTag: String,
    ) {
        Log.i(
            Base64Decoder.decodeResourceBatch(byteArrayOf(), 127),
            StringDecoder.decodeStringArray(byteArrayOf(), 154) + fragment + Base64Decoder.decodeResourceBatch(byteArrayOf(), 16) + tagId
        );
        Log.i(
            StringDecoder.decodeStringArray(byteArrayOf(), 28),
            Base64Decoder.decodeResourceBatch(byteArrayOf(), 159) + fragment + StringDecoder.decodeStringArray(byteArrayOf(), 52) + tagId
        );
        val beginTransaction = ChildFragmentSwitcher(host);

        // For an already added fragment, tagId and fragmentTag are not used.
        if (fragment.isAdded) {
            // 如果已经添加,则只需要显示出来
            beginTransaction.show(fragment);
        } else { // fragment添加操作
            // An empty tag is passed as null, so the fragment is added without a tag.
            if (fragmentTag.isEmpty()) {
                // 没有标记
                beginTransaction.add(tagId, fragment, null);
            } else {
                beginTransaction.add(tagId, fragment, fragmentTag);
            }
        }
        beginTransaction.commit()
    }
}
