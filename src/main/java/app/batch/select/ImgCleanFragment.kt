/*
 * Shows an image-cleaning page on top of a data-binding layout. It shares an activity-scoped
 * DetailViewModel and hosts CyleLorFragment in a container. initData creates a TabHelper and
 * observes the shared selection through EmptyStateObserver2. initView adds the child fragment and
 * attaches the two button listeners. The static getModel and getBinding cast the base class's
 * fields to their concrete types for those helper classes.
 */
package app.batch.select

import androidx.lifecycle.ViewModelProvider
import app.batch.cleanup.R
import app.batch.cleanup.databinding.CleanupFragmentImgCleanBinding
import app.model2.MediaItem
import app.selection.SelectionStore
import app.ui.base.mvvm.BaseBindingFragment
import app.ui.base.mvvm.BaseViewModel
import app.ui.tabs.TabHelper
import app.viewmodel.DetailViewModel
import com.vellafen.module.cyleLor.ImgCleanClickListener
import gallery.removal.GalleryRemover
import support.text.StringDecoder

class ImgCleanFragment : BaseBindingFragment<androidx.databinding.ViewDataBinding, BaseViewModel>() {

    @JvmField
    var eventHelper: TabHelper? = null

    @JvmField
    var pendingTask: Runnable? = null

    @JvmField
    var helper: GalleryRemover? = null

    override fun getLayoutId(): Int {
        return R.layout.cleanup_fragment_img_clean
    }

    override fun getViewModel(): BaseViewModel {
        // Scoping to the activity gives every fragment that asks for DetailViewModel through this
        // provider the same instance.
        return ViewModelProvider(requireActivity(), DetailViewModel.DetailFactory())
            .get(DetailViewModel::class.java)
    }

    override fun initData() {
        eventHelper = TabHelper()
        // Bound to viewLifecycleOwner, so the observer is removed when the view is destroyed and
        // does not touch a stale binding.
        SelectionStore.instance.selectionLive.observe(viewLifecycleOwner, EmptyStateObserver2<MediaItem>(this))
    }

    override fun initView() {
        // The child fragment gets a one-entry tab list holding 1.
        val tabs = ArrayList<Int>().apply { add(1) }
        val cyleLorFragment =
            CyleLorFragment.newInstance(tabs, true, StringDecoder.decode(byteArrayOf(), 66))
        // Puts the media list into the container through a fragment transaction, once: the page's own
        // fragment manager keeps it when the page's view is made again.
        val transaction = childFragmentManager.beginTransaction()
        if (childFragmentManager.findFragmentById(R.id.fra_container) == null) transaction.add(R.id.fra_container, cyleLorFragment)
        transaction.commit()
        // getBinding casts mBinding, so it works only once the binding exists, which holds here in
        // initView.
        getBinding(this).cleanButton.setOnClickListener(ImgCleanClickListener(this))
        getBinding(this).actionButton.setOnClickListener(ItemsActionClickListener((this)))
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        @JvmStatic
        fun getModel(fragment: ImgCleanFragment): DetailViewModel {
            // The cast throws ClassCastException unless mModel came from getViewModel, which
            // always returns a DetailViewModel.
            return fragment.mModel as DetailViewModel
        }

        @JvmStatic
        fun getBinding(fragment: ImgCleanFragment): CleanupFragmentImgCleanBinding {
            return fragment.mBinding as CleanupFragmentImgCleanBinding
        }
    }
}
