/*
 * Shows one footer row per integer day count. The line is built from the app name, a decoded piece
 * of text, the count and a fixed trailing character. The count digits are coloured only when a
 * colour string is available.
 */
package app.scenes.adapter

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import app.AppStrings
import app.ResourceIds
import app.context.AppContext
import app.lottie.codec.Base64Decoder
import app.scenes.holder.FooterViewHolder
import app.ui.base.mvvm.BaseBindingAdapter
import app.ui.common2.SpanUtils

class HomeFooterAdapter : BaseBindingAdapter<Int>() {

    override fun onCreateViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): RecyclerView.ViewHolder {
        val view = inflater.inflate(ResourceIds.scenes_item_home_footer, parent, false)
        return FooterHolder(view)
    }

    inner class FooterHolder(itemView: View) : BindingViewHolder<Any, ViewDataBinding>(itemView) {
        override fun bindData(data: Any?) {
            // The item must be an Int, so a null or other type fails this cast with an exception;
            // a count of 7 becomes the keyword "7".
            val day = (data as Int).toString()
            val base = AppContext.getResources2().getText(AppStrings.app_name)
            val text = base.toString() + Base64Decoder.decodeBase64(byteArrayOf(), 160) + day + '\u5929'
            // An empty decoded colour leaves the text plain, because Color.parseColor rejects an
            // empty string with an exception. Otherwise SpanUtils highlights the day digits in
            // that colour.
            if (Base64Decoder.decodeBase64(byteArrayOf(), 105).isEmpty()) { (binding as FooterViewHolder).footerText.text = text; return }
            (binding as FooterViewHolder).footerText.text = SpanUtils.setStyleForKeywords(
                text,
                arrayOf(day),
                Color.parseColor(Base64Decoder.decodeBase64(byteArrayOf(), 105))
            )
        }
    }
}
