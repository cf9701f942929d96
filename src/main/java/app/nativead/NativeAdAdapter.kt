/*
 * Shows feed-list native ads as RecyclerView rows, each item being an AdKey. Each view holder
 * wraps its ad container in a host once, at creation. Binding either starts an ad load for the key
 * or rebinds the key's stored binder to that host. Load results are reduced to their status and
 * passed to the caller's status callback.
 */
package app.nativead

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import app.ad.feed.R
import app.model.AdKey
import ad.slot.model.AdResult
import ad.slot.model.support.AdRequest
import app.ad.load.impl.AdManager
import app.ui.host.impl.HostFactory
import app.ui.host.impl.ViewGroupHost
import app.model2.ActionConsumer
import app.text.decode.core.impl.TextDecoder
import app.ui.adapter.AdapterBase
import com.vellafen.api.biz.ad.entity.ad.AdStatus
import common.scope.LoadScope
import common.view.render.DefaultViewFactory

/**
 * @Description:   信息流列表广告
 */
class NativeAdAdapter(
    internal val adLoader: LoadScope,
    internal val statusCallback: ActionConsumer<AdStatus>,
) : AdapterBase() {

    companion object {
        init {
            TextDecoder.decode(byteArrayOf(), 105)
        }
    }

    /**
     * The casts throw unless the item is an AdKey and the holder a NativeAdViewHolder.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, item: Any) {
        holder as NativeAdViewHolder
        item as AdKey

        val binder = item.listener
        // The first bind of a key loads the ad and keeps the returned binder on the key; later
        // binds, such as after scrolling back, reuse it instead of loading again.
        if (binder == null) {
            item.listener = AdManager.instance.loadAd(
                item.name, holder.adBinder, adLoader,
                item.extra ?: DefaultViewFactory(),
                callback = StatusConsumer<Any>(this) as ActionConsumer<AdResult<AdRequest>>
            )
        } else {
            binder.bind(holder.adBinder, item.extra ?: DefaultViewFactory())
        }
    }

    /**
     * Passing false leaves attaching the row to the RecyclerView.
     */
    override fun onCreateViewHolder(layoutInflater: LayoutInflater, parent: ViewGroup): RecyclerView.ViewHolder {
        return NativeAdViewHolder(
            layoutInflater.inflate(
                R.layout.ad_item_native_ad,
                parent, false
            )

        )
    }

    class NativeAdViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val adLayout: FrameLayout = itemView.findViewById(R.id.item_ad_layout)
        val adBinder: ViewGroupHost = HostFactory.wrap(adLayout)

    }

}
