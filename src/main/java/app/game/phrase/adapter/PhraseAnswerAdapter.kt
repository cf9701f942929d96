/*
 * Shows ItemConfig answers as rows with a label and an icon whose drawable follows the item's
 * enabled flag, and reports row taps to an optional listener. Each bind writes the row position
 * into the item's level. Each holder registers itself for clicks through ClickDebouncer when it is
 * created. On a tap it reads the current items list at its layout position.
 */
package app.game.phrase.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import app.network.ui.ClickDebouncer
import app.phrase.model.data.ItemConfig
import app.game.phrase.module.DrawableRes
import app.game.phrase.module.IdRes
import app.game.phrase.module.LayoutRes
import common.core.util.ext.Coroutines

class PhraseAnswerAdapter(var items: List<ItemConfig>?) :
    RecyclerView.Adapter<RecyclerView.ViewHolder?>() {

    /**
     * Read at tap time, so it can be set or swapped after binding; while it is null, taps are
     * ignored.
     */
    var listener: OnItemClickListener? = null

    override fun getItemCount(): Int {
        return if (items != null) items!!.size else 0
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view =
            LayoutInflater.from(parent.context)
                .inflate(LayoutRes.game_phrase_item_phrase_answer, parent, false)
        return AnswerViewHolder(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val answerViewHolder = holder as AnswerViewHolder
        val entity = if (items != null) items!!.get(position) else null
        // The safe calls skip the level write, and the label gets null text, when the list is
        // null.
        entity?.level = position
        answerViewHolder.label.setText(entity?.label)

        // Only a non-null item with enabled true gets the selected icon; a disabled or missing
        // item gets the normal one.
        if (entity != null && entity.enabled) {
            Coroutines.setImageRes(answerViewHolder.icon, DrawableRes.phrase_icon_answer_sel)
        } else {
            Coroutines.setImageRes(answerViewHolder.icon, DrawableRes.phrase_icon_answer_nor)
        }
    }

    /**
     * Declared inner so onClick can reach the adapter's listener and items.
     */
    inner class AnswerViewHolder(view: View) : RecyclerView.ViewHolder(view), View.OnClickListener {
        val icon: AppCompatImageView
        val label: AppCompatTextView

        init {
            icon = view.findViewById<AppCompatImageView>(IdRes.item_phrase_answer_iv)
            label = view.findViewById<AppCompatTextView>(IdRes.item_phrase_answer_tv)
            ClickDebouncer.setDebouncedClickListener(view, this)
        }

        override fun onClick(v: View?) {
            if (null != listener) {
                listener!!.onItemClick(
                    v,
                    getLayoutPosition(),
                    if (items == null) null else items!!.get(getLayoutPosition())
                )
            }
        }
    }

    interface OnItemClickListener {
        /**
         * Receives the tapped view, its row position and that row's item, which may be null.
         */
        fun onItemClick(view: View?, position: Int, entity: ItemConfig?)
    }
}
