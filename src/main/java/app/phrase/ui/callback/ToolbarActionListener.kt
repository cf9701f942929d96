/*
 * Implements the header toolbar's callbacks for PhraseFragment. The wallet button finishes the
 * hosting activity. The back button sends a local broadcast whose action string is decoded at call
 * time, so any reaction is left to receivers registered for that action.
 */
package app.phrase.ui.callback

import android.content.Intent
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import app.common.base.lib.core.di.AppComponentHolder
import com.mc.cpyr.lib_common.widgets.header.CommonHeaderToolbar
import com.mc.cpyr.module_phrase.ui.PhraseFragment
import support.text.StringDecoder

/**
 * Toolbar 按钮点击的事件回调实现
 */
class ToolbarActionListener(private val phraseFragment: PhraseFragment) : CommonHeaderToolbar.ToolbarListener {

    /**
     * PhraseFragment 所在的 Activity 直接结束
     */
    override fun onWalletClick() {
        // requireActivity throws IllegalStateException if the fragment is not attached when the
        // click arrives.
        phraseFragment.requireActivity().finish()
    }

    override fun onBackClick() { // 发送本地广播
        LocalBroadcastManager.getInstance(AppComponentHolder.baseAppComponent.context())
            .sendBroadcast(Intent(StringDecoder.decodeBytes(byteArrayOf(), 136)))
    }
}
