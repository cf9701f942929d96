/*
 * Hosts each news tab's ad inside a code-built FrameLayout row. onCreateViewHolder makes the
 * container, and ContainerHolder wraps it once in a ViewGroupHost. onBindViewHolder either asks
 * AdManager to load an ad into that host or replays the binder already saved on the NewsTabInfo
 * item, so ad state lives on the item rather than on the recycled holder.
 */
package app.news.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import app.ad.load.impl.AdManager
import app.common.adapter.AdapterBase
import app.lifecycle.LifecycleOwner
import app.model2.ActionConsumer
import app.news.R
import app.news.params.NewsTabInfo
import app.ui.host.impl.HostFactory
import app.ui.host.impl.ViewGroupHost
import ad.slot.model.AdResult
import ad.slot.model.support.AdRequest

class NewsContainerAdapter(
    val lifecycleOwner: LifecycleOwner,
    val itemStore: ActionConsumer<AdResult<AdRequest>>,
) : AdapterBase() {

    override fun onCreateViewHolder(inflater: LayoutInflater, group: ViewGroup): RecyclerView.ViewHolder {
        // The row is built in code with full width and wrapped height, so its height follows
        // whatever view the ad binder adds.
        val containerLayout = FrameLayout(group.context).apply {
            id = R.id.news_container_layout
            layoutParams = FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
        return ContainerHolder(containerLayout)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, item: Any) {
        // Both casts throw ClassCastException if this adapter receives another holder or item
        // type.
        val H = (holder as ContainerHolder)
        val adParams = item as NewsTabInfo
        val host = adParams.binder
        // The first bind loads the ad into the container; later binds reuse the stored binder
        if (host == null) {
            // loadAd's returned binder is saved on the item, which sends any later bind of the
            // same item to the else branch.
            adParams.binder = AdManager.instance.loadAd(
                placementId = adParams.placementId,
                host = H.contentBinder,
                lifecycle = lifecycleOwner,
                viewFactory = adParams.slot,
                callback = itemStore,
            )
        } else {
            // slot must be non-null here, or the !! throws, although the first load passes slot
            // through unchecked.
            host.bind(H.contentBinder, adParams.slot!!)
        }
    }

    class ContainerHolder(view: View) : RecyclerView.ViewHolder(view) {
        val container: FrameLayout = view as FrameLayout
        /**
         * Each holder makes one host and reuses it for every item bound to it.
         */
        val contentBinder: ViewGroupHost = HostFactory.wrap(container)
    }
}
