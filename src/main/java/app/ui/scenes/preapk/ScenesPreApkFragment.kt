/*
 * When it first becomes visible, the fragment fills a prompt from the activity-scoped
 * ExitViewModel's settings: title, message and button text, at most four page items in a
 * four-column grid, and a finger hint over the confirm button. If the settings are not a
 * PageLoader, it reports a negative dismissal instead. The confirm click goes to
 * FragmentClickListener, which reports a positive dismissal, and dismissCallback is cleared after
 * each report.
 */
package app.ui.scenes.preapk

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import app.recycler.adapter.ClickedItem
import app.ui.base.BaseBindingFragment
import app.cache.dao.AppInfo
import app.di.factories.binding.ScenesPreApkBinding
import app.exitprompt.ExitViewModel
import app.lottie.codec.StringDecoder
import app.lottie.invoke.ReflectCall
import app.news.popup.PageLoader
import app.model2.PairConsumer
import app.scene.adapter.ApkSceneAdapter
import com.tz.gg.zz.utils.FingerHelper

class ScenesPreApkFragment : BaseBindingFragment() {
    /**
     * Scoped to the activity, so this model is shared with the activity and any other fragment
     * that asks for it the same way.
     */
    val viewModel by lazy { ViewModelProvider(requireActivity()).get(ExitViewModel::class.java) }

    val fingerHelper by lazy {
        FingerHelper(StringDecoder.decode(byteArrayOf(), 113), StringDecoder.decode(byteArrayOf(), 161), true, this)
    }
    /**
     * Set by showOver and removed in onDestroyView; it stays null if the fragment was not visible
     * when the hint would have been placed.
     */
    var fingerView: View? = null
    /**
     * Receives this fragment with true after a confirm click, or with false when the settings are
     * not a PageLoader.
     */
    var dismissCallback: PairConsumer<Fragment, Boolean>? = null

    val adapter by lazy {
        ClickedItem().apply { register(ApkSceneAdapter()) }
    }

    companion object {
        init {
            StringDecoder.decode(byteArrayOf(), 129)
        }
    }

    override fun createBinding(inflater: LayoutInflater, group: ViewGroup?): ViewDataBinding {
        return ScenesPreApkBinding.inflate(inflater, group, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        fingerHelper.removeFromParent(fingerView)
    }

    override fun onFirstVisible() {
        super.onFirstVisible()

        val settings = viewModel.settings
        (binding as ScenesPreApkBinding).run {
            if (settings !is PageLoader) {
                dismissCallback?.accept(this@ScenesPreApkFragment, false)
                dismissCallback = null
                // This exits only the run block, so the grid layout manager and click listener
                // below are still installed.
                return@run
            }

            titleView.text = viewModel.settings.content().title
            descView.text = viewModel.settings.content().message
            confirmButton.text = viewModel.settings.content().buttonText

            // Show the finger hint now if the button is laid out, otherwise after its next layout
            val button: View = confirmButton
            if (button.isLaidOut && !button.isLayoutRequested) {
                if (isVisible) {
                    fingerView = fingerHelper.showOver(rootLayout, confirmButton, size = 130f)
                }
            } else {
                button.addOnLayoutChangeListener(FingerLayoutListener(this@ScenesPreApkFragment))
            }

            // Without pages, the list gets no adapter or data from here.
            val items = settings.getPages() ?: return@run
            if (ReflectCall.invokeNamed(byteArrayOf(), 8, recyclerView) == null) {
                recyclerView.adapter = adapter
            }
            // Caps the list at four items to match the four-column grid; for example, six pages
            // show only the first four.
            adapter.setData(if (items.size >= 4) items.subList(0, 4) else items)
            adapter.notifyDataSetChanged()
        }

        (binding as ScenesPreApkBinding).recyclerView.layoutManager = GridLayoutManager(requireContext(), 4)

        (binding as ScenesPreApkBinding).confirmButton.setOnClickListener(FragmentClickListener(this))
    }
}
