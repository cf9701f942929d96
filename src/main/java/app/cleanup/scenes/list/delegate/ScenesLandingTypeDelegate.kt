/*
 * Renders ScenesLandingBase items in a MultiType list: each row inflates the recommend item
 * layout, shows the scene item's title and summary, and forwards taps to a settable callback.
 */
package app.cleanup.scenes.list.delegate

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.cleanup.res.R
import com.drakeet.multitype.ItemViewBinder
import scenes.landing.ScenesLandingBase

/** One recommended scene: its title and summary; a tap hands the scene to [onItemClickListener]. */
class ScenesLandingTypeDelegate : ItemViewBinder<ScenesLandingBase, ScenesLandingTypeDelegate.Holder>() {
    /**
     * Null by default, so taps do nothing until a listener such as RecommendItemClickListener is
     * set.
     */
    var onItemClickListener: ((ScenesLandingBase) -> Unit)? = null

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): Holder =
        Holder(inflater.inflate(R.layout.cleanup_recommend_item, parent, false))

    override fun onBindViewHolder(holder: Holder, item: ScenesLandingBase) {
        holder.title.text = item.getSceneItem().title
        holder.summary.text = item.getSceneItem().summary
        // The listener is read at click time, so setting it after binding still takes effect.
        holder.itemView.setOnClickListener { onItemClickListener?.invoke(item) }
    }

    /**
     * Looks up the title and summary views once per holder so later binds reuse them.
     */
    class Holder(view: View) : RecyclerView.ViewHolder(view) {
        val title: TextView = view.findViewById(R.id.title_text)
        val summary: TextView = view.findViewById(R.id.summary_text)
    }
}
