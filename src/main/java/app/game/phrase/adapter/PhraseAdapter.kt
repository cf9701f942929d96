/*
 * Shows a nullable list of RecordDetails as RecyclerView rows, each inflated from one layout that
 * holds an icon and a label. Binding writes the row position back into each record's count field.
 * It then picks icon and label visibility from the record's title, color flag and note. A null
 * list shows no rows, and this adapter handles no clicks.
 */
package app.game.phrase.adapter

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import app.phrase.model.data.RecordDetails
import app.game.phrase.module.DrawableRes
import app.game.phrase.module.IdRes
import app.game.phrase.module.LayoutRes
import common.core.util.ext.Coroutines

class PhraseAdapter(var phrases: List<RecordDetails>?) :
    RecyclerView.Adapter<RecyclerView.ViewHolder?>() {


    override fun getItemCount(): Int {
        // A null list reports zero rows, so the adapter can exist before its data arrives.
        return if (phrases != null) phrases!!.size else 0
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(LayoutRes.game_phrase_item_phrase, parent, false)
        return PhraseViewHolder(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val phraseViewHolder = holder as PhraseViewHolder
        // Because elements are non-null, data is null only when the list itself is null.
        val data = if (phrases != null) phrases!!.get(position) else null
        if (data == null) {
            phraseViewHolder.icon.setVisibility(View.VISIBLE)
            phraseViewHolder.label.setVisibility(View.GONE)
        } else {
            //保存下标
            data.count = (position)
            // TextUtils.isEmpty treats null and "" alike, so a record without a title hides both
            // the icon and the label.
            if (TextUtils.isEmpty(data.title)) {
                phraseViewHolder.icon.setVisibility(View.GONE)
                phraseViewHolder.label.setVisibility(View.GONE)
            } else {
                phraseViewHolder.icon.setVisibility(View.VISIBLE)
                // When color is true, the row shows the selected icon and the note, and the label
                // is hidden if the note is empty. Otherwise it shows the normal icon and the
                // title, for example title "A" gives label "A".
                if (data.color) {
                    Coroutines.setImageRes(phraseViewHolder.icon, DrawableRes.phrase_icon_text_sel)
                    if (!TextUtils.isEmpty(data.note)) {
                        phraseViewHolder.label.setVisibility(View.VISIBLE)
                        phraseViewHolder.label.setText(data.note)
                    } else {
                        phraseViewHolder.label.setVisibility(View.GONE)
                    }
                } else {
                    phraseViewHolder.label.setVisibility(View.VISIBLE)
                    phraseViewHolder.label.setText(data.title)
                    Coroutines.setImageRes(phraseViewHolder.icon, DrawableRes.phrase_icon_text_nor)
                }
            }
        }
    }

    /**
     * Looks up both child views once when the holder is created, so each bind reuses them without
     * calling findViewById again.
     */
    class PhraseViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val icon: AppCompatImageView = view.findViewById<AppCompatImageView>(IdRes.item_phrase_iv)
        val label: AppCompatTextView = view.findViewById<AppCompatTextView>(IdRes.item_phrase_tv)
    }
}
