/*
 * Binds a list of SyncRecord menu rows into RecyclerView items inflated from mine_item_menu. Each
 * row shows either a static icon or a Lottie animation, chosen by the record's type.
 * onCreateViewHolder builds a MineMenuViewHolder, and its init attaches a debounced click handler
 * that passes the clicked position and record to the adapter's item click listener. bindData
 * stores the record on the MineMenuBinding before choosing a view. showIcon and showLottie each
 * hide the other view, so each call leaves exactly one of the two visible.
 */
package app.mine.menu.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.DrawableRes
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import app.mine.R
import app.mine.binding.MineMenuBinding
import app.sync.model.SyncRecord
import app.network.ui.debounceClicks
import app.ui.base.mvvm.BaseBindingAdapter
import codec.strings.StringDecoder

/**
 * 我的 菜单列表适配器
 */
class MineMenuAdapter : BaseBindingAdapter<SyncRecord>() {

  override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): RecyclerView.ViewHolder {
    return MineMenuViewHolder(inflater.inflate(R.layout.mine_item_menu, parent, false))
  }

  inner class MineMenuViewHolder(view: View) : BindingViewHolder<SyncRecord, ViewDataBinding>(view) {
    init {
      // The listener is read when the click happens, not when the holder is built, so a listener
      // set later still receives clicks.
      view.debounceClicks { v ->
        onItemClickListener?.let {
          // layoutPosition is the row's position in the current layout, and it indexes
          // adapter.items directly.
          val position = layoutPosition
          val item = adapter.items[position] as SyncRecord
          it.onItemClick(v, position, item)
        }
      }
    }


    override fun bindData(data: SyncRecord?) {
      // A null record returns before the binding or any view is touched.
      val record: SyncRecord = data ?: return
      (binding as MineMenuBinding).record = record
      // A type outside 0 to 5 matches no branch, so both views keep whatever visibility and
      // content they already had.
      when (record.type) {
        0 -> {
          showLottie(
              StringDecoder.decodeBytes(byteArrayOf(), 6),
              StringDecoder.decodeBytes(byteArrayOf(), 97)
          )
        }
        // 抽奖
        1 -> showIcon(R.drawable.mine_icon_lottery_card)
        2 -> {
          showLottie(
              StringDecoder.decodeBytes(byteArrayOf(), 203),
              StringDecoder.decodeBytes(byteArrayOf(), 42)
          )
        }
        3 -> showIcon(R.drawable.mine_icon_phrase)
        // 设置
        4 -> showIcon(R.drawable.mine_icon_setting)
        // 关于
        5 -> showIcon(R.drawable.mine_icon_about)
      }
    }

    /**
     * 显示图标 同时会处理lottie view的隐藏
     * @param resId Int
     */
    fun showIcon(@DrawableRes resId: Int) {
      (binding as MineMenuBinding).lottieView.visibility = View.GONE
      (binding as MineMenuBinding).iconView.visibility = View.VISIBLE
      (binding as MineMenuBinding).iconView.setImageResource(resId)
    }

    /**
     * 显示lottie 同时处理图标view的隐藏
     * @param animationName String
     * @param imageAssetsFolder String
     */
    fun showLottie(animationName: String, imageAssetsFolder: String) {
      (binding as MineMenuBinding).iconView.visibility = View.GONE
      (binding as MineMenuBinding).lottieView.visibility = View.VISIBLE
      (binding as MineMenuBinding).lottieView.setImageAssetsFolder(imageAssetsFolder)
      // Only a non-empty name replaces the animation, while the assets folder above is set in
      // every case.
      if (animationName.isNotEmpty()) (binding as MineMenuBinding).lottieView.setAnimation(animationName)
    }
  }
}
