/*
 * A view container with two vertical lists: a collapsible list of Settings2 rows and a list of
 * Descriptor rows, plus a toggle and an action label. createView inflates and binds the layout,
 * builds both adapters and wires their click listeners and the label click back to this container
 * and its constructor callbacks. Flipping the delegated expanded flag swaps the arrow icon and
 * shows or hides the Settings2 list. createView must run before anything touches binding or the
 * adapters.
 */
package app.cleanup.junk.ui

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import androidx.core.content.res.ResourcesCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.base.lib.core.common.holder.AppComponentHolder
import app.base.lib.core.common.view.divider.DividerDrawable
import app.cleanup.common.context.AppContext
import app.cleanup.core.R
import app.cleanup.core.databinding.CleanupTxJunkContainerBinding
import app.model2.ListItem
import app.cleanup.adapter.CleanupItemAdapter
import app.cleanup.adapter.JunkAdapter
import app.model3.ConfigParams
import app.model3.Descriptor
import app.model3.Settings2
import app.util.res.helper.ResourceHelper
import com.drakeet.multitype.MultiTypeAdapter
import com.vellafen.module.viewContainer.BaseViewContainer
import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty
import support.strings.StringDecoder

/**
 * 垃圾清理视图容器
 */

class JunkContainer(
    context: Context,
    val onActionClick: () -> Unit,
    val onToggle: (Boolean, Settings2) -> Unit,
    val onItemSelected: (Descriptor) -> Unit
) : BaseViewContainer<Any?>(context) {
    // 视图绑定
    lateinit var binding: CleanupTxJunkContainerBinding

    /**
     * Holds the Settings2 rows shown in expandRecycler, which the toggle collapses.
     */
    lateinit var junkAdapter: MultiTypeAdapter

    //垃圾内容
    lateinit var detailAdapter: MultiTypeAdapter
    /**
     * Each assignment, such as the toggle click in createView, stores the value and then runs
     * ExpandChangeObserver.afterChange on this container.
     */
    private var expanded: Boolean by ExpandChangeObserver(true, this)
    var configParams: ConfigParams? = null
    var padding: Int = 0

    //模型内容
    val items: ArrayList<Settings2> = arrayListOf()

    override fun createView(context: Context): View {
        // Inflated only to get the root view; the typed binding for that same root is attached
        // further down.
        val view =
            androidx.databinding.DataBindingUtil.inflate<androidx.databinding.ViewDataBinding>(LayoutInflater.from(context), R.layout.cleanup_tx_junk_container, null, false).root
        setView(view)
        // -1 and -2 mean MATCH_PARENT width and WRAP_CONTENT height.
        view.layoutParams = RelativeLayout.LayoutParams(-1, -2)
        // The !! throws if the root has no data binding attached.
        binding = DataBindingUtil.bind<CleanupTxJunkContainerBinding>(view)!!
        junkAdapter = MultiTypeAdapter()
        detailAdapter = MultiTypeAdapter()

        junkAdapter.register(Settings2::class, JunkAdapter().also {
            it.onItemClickListener = JunkClickListener(this)
        })

        detailAdapter.register(Descriptor::class, CleanupItemAdapter().also {
            it.onItemClickListener = ItemClickListener(this)
        })

        setupRecycler(binding.expandRecycler, junkAdapter)
        setupRecycler(binding.detailRecycler, detailAdapter)

        binding.toggleButton.setOnClickListener {
            expanded = !expanded
        }

        binding.actionText.setOnClickListener {
            onActionClick()
        }

        binding.actionText.text = StringDecoder.decodeBytes(byteArrayOf(), 191)
        binding.actionText.alpha = 0.5f
        // Set after setOnClickListener because that call makes the view clickable, so the label
        // starts dimmed and inert.
        binding.actionText.isClickable = false

        return view
    }

    fun setupRecycler(view: RecyclerView, adapter: MultiTypeAdapter) {

        view.layoutManager = LinearLayoutManager(view.context).apply {
            orientation = LinearLayoutManager.VERTICAL
        }

        // 列表分割线
        view.addItemDecoration(DividerItemDecoration(view.context, DividerItemDecoration.VERTICAL).also {
            val resources = AppComponentHolder.baseAppComponent.context().resources
            // The thickness rounds density to the nearest pixel, for example 2.75 + 0.5 = 3.25,
            // truncated to 3.
            it.setDrawable(DividerDrawable((ResourceHelper.getDisplayMetrics(byteArrayOf(), 40, resources).density * 1.0f + 0.5f).toInt()).also {
                it.drawable = ResourcesCompat.getDrawable(AppContext.getResources2(), R.color.cleanup_divider, null)
            })
        })
        // The adapter is attached last, after the layout manager and divider are in place.
        view.adapter = adapter
    }

    /**
     * Every row is cast to Descriptor, so a row of another class throws. Only rows whose type
     * equals the argument get the new owner, and the whole list is redrawn even when none match.
     */
    fun refreshItemsOfType(type: Int, item: ListItem) {
        detailAdapter.items.forEach {
            it as Descriptor
            if (type == it.type)
                it.owner = item
        }
        detailAdapter.notifyDataSetChanged()
    }

    //默认展开
    private class ExpandChangeObserver(
        initialValue: Boolean,
        private val owner: JunkContainer,
    ) : ObservableProperty<Boolean>(initialValue) {
        override fun afterChange(
            property: KProperty<*>,
            oldValue: Boolean,
            newValue: Boolean,
        ) {
            // true shows the list with the down arrow. false uses GONE, so the hidden list takes
            // no space.
            if (newValue) {
                owner.binding.arrowIcon.setBackgroundResource(R.drawable.cleanup_icon_arrow_down)
                owner.binding.expandRecycler.visibility = View.VISIBLE
            } else {
                owner.binding.arrowIcon.setBackgroundResource(R.drawable.cleanup_icon_arrow_up)
                owner.binding.expandRecycler.visibility = View.GONE
            }
        }
    }
}
