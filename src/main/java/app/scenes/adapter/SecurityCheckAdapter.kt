/*
 * Lists Token items. Each row is bound through applyData on its SecurityCheckBinding, and the
 * token is stamped with the position it was bound at.
 */
package app.scenes.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.config.model.ResourceIds
import app.config.model.Token
import app.scenes.databinding.SecurityCheckBinding
import app.ui.base.mvvm.BaseBindingAdapter

class SecurityCheckAdapter : BaseBindingAdapter<Token>() {

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): RecyclerView.ViewHolder {
        val view = inflater.inflate(ResourceIds.scenes_item_security_check, parent, false)
        return SecurityCheckHolder(view)
    }

    inner class SecurityCheckHolder(view: View) : BindingViewHolder<Any, SecurityCheckBinding>(view) {

        override fun bindData(data: Any?) {
            // The holder is typed for Any, so an item that is not a Token makes this cast throw.
            val model = data as Token
            (this.binding as SecurityCheckBinding).applyData(model)
            // index is overwritten on every bind, so it follows the adapter position at the last
            // bind.
            model.index = this.adapterPosition
        }

    }

}
