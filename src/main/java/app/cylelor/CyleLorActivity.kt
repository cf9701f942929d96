/*
 * Shows one of three cleaning screens, picked by an integer type extra in the launching intent: 2
 * shows ImgCleanFragment, 3 VideoCleanFragment and 4 DocumentCleanFragment, each with its own
 * toolbar title and action view visibility. initViews stores the position extra and a ListItem
 * taken from ExtraHolder into the DetailViewModel, then adds the chosen fragment to the container.
 * That fragment is kept so onActivityResult can forward results to it. Leaving the screen clears
 * the shared SelectionStore.
 */
package app.cylelor

import android.content.Intent
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.cleaner.cleanup.R
import com.cleaner.cleanup.databinding.CleanupActivityCyleLorBinding
import app.ui.base.mvvm.BaseMvvmActivity
import app.ui.base.mvvm.BaseViewModel
import app.model2.ListItem
import app.selection.SelectionStore
import app.batch.select.DocumentCleanFragment
import app.batch.select.ImgCleanFragment
import app.viewmodel.DetailViewModel
import com.vellafen.module.bean.ChildFragment
import com.vellafen.module.cyleLor.VideoCleanFragment
import app.common.callback.core.base.result.ResultCallbackHolder as ExtraHolder
import com.tools.text.decode.ByteStringDecoder
import oOOoOoO0.oOOO0oO0.ooOoooO_2

@Route(path = "/mc/activity/cyleLor")
class CyleLorActivity : BaseMvvmActivity<androidx.databinding.ViewDataBinding, BaseViewModel>() {

    /**
     * Set only in initViews; stays null when the type is not 2, 3 or 4, so no fragment is added
     * and no result is forwarded.
     */
    @JvmField
    var currentFragment: Fragment? = null

    /**
     * Starts as IMG, so it keeps that value when the type matches no branch.
     */
    private var child: ChildFragment = ChildFragment.IMG //子fragment

    override fun getLayoutId(): Int =
        R.layout.cleanup_activity_media_clean

    override fun createViewModel(): BaseViewModel {
        // initViews casts viewModel to DetailViewModel to set position and entity, so this must
        // keep returning that type.
        return ViewModelProvider(this, DetailViewModel.DetailFactory()).get(DetailViewModel::class.java)

    }

    override fun initData(savedInstanceState: Bundle?) {
    }

    override fun initViews() {
        // Lays the content out edge to edge under a transparent status bar; on Android P and later
        // it also extends into short-edge display cutouts.
        window.apply {
            statusBarColor = Color.TRANSPARENT
            decorView.systemUiVisibility =
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                attributes = attributes.apply {
                    layoutInDisplayCutoutMode =
                        WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
                }
            }

        }
        intent?.let {
            (viewModel as DetailViewModel).position = it.getIntExtra(ByteStringDecoder.decode(byteArrayOf(), 13), 0)
            // A missing extra gives 0, which matches no branch below. The entity comes from the
            // shared ExtraHolder map, not the intent, and the as? cast leaves it null when nothing
            // is stored or the value is not a ListItem.
            val type = it.getIntExtra(ByteStringDecoder.decode(byteArrayOf(), 199), 0)
            (viewModel as DetailViewModel).entity = ((ExtraHolder.resultCallback?.get(ByteStringDecoder.decode(byteArrayOf(), 159))) as? ListItem)
            //根据类型切换标题与子页面
            when (type) {
                2 -> {
                    child = ChildFragment.IMG
                    (binding as CleanupActivityCyleLorBinding).header.toolbar.apply {
                        title = ooOoooO_2.o0oOo0O0(byteArrayOf(), 98)
                    }
                    (binding as CleanupActivityCyleLorBinding).actionView.apply {
                        visibility = View.VISIBLE
                    }
                    currentFragment = ImgCleanFragment()
                }
                3 -> {
                    child = ChildFragment.VIDEO
                    (binding as CleanupActivityCyleLorBinding).header.toolbar.apply {
                        title = ByteStringDecoder.decode(byteArrayOf(), 32)
                    }
                    (binding as CleanupActivityCyleLorBinding).actionView.apply {
                        visibility = View.VISIBLE
                    }

                    currentFragment = VideoCleanFragment()
                }
                4 -> {
                    child = ChildFragment.DOCUMENT
                    (binding as CleanupActivityCyleLorBinding).header.toolbar.apply {
                        title = ByteStringDecoder.decode(byteArrayOf(), 68)
                    }
                    (binding as CleanupActivityCyleLorBinding).actionView.apply {
                        // Documents hide the action view, so its click listener can only be
                        // reached from the image and video screens.
                        visibility = View.GONE
                    }

                    currentFragment = DocumentCleanFragment()
                }
            }

            // commit is asynchronous, so the fragment is not yet attached when initViews returns.
            currentFragment?.let {
                supportFragmentManager.beginTransaction()
                    .add(R.id.container, it)
                    .commit()
            }
        }
        (binding as CleanupActivityCyleLorBinding).actionView.setOnClickListener {
            val path = ooOoooO_2.o0oOo0O0(byteArrayOf(), 34)
            // An empty route is skipped, so ARouter never builds a blank path.
            if (path.isNotEmpty()) ARouter.getInstance()
                .build(path)
                .navigation()
        }
        (binding as CleanupActivityCyleLorBinding).header.toolbar.setNavigationOnClickListener { finish() }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {

        // Only the image and video fragments get results, through their nullable helper and
        // mediaCleaner. The data intent is not passed on, and a document fragment gets nothing.
        when (val fragment = currentFragment) {
            is ImgCleanFragment -> {
                fragment.helper?.onActivityResult(requestCode, resultCode)
            }
            is VideoCleanFragment -> {
                fragment.mediaCleaner?.onActivityResult(requestCode, resultCode)
            }
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Runs after super.onDestroy and drops every selection held in the process-wide store.
        SelectionStore.instance.clear()
    }
}
