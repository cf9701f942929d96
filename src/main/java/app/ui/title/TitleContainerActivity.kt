/*
 * Extends ContainerActivity with a layout that has a toolbar, and hosts the fragment in that
 * layout's container view instead of the window content. binding must be assigned in initView
 * before getContainerId is called, because getContainerId reads binding.container. Title changes
 * are mirrored onto the toolbar, and its navigation icon runs back handling.
 */
package app.ui.title

import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.WindowManager
import app.common.reflect.StringBuilderHelper
import app.open.R
import app.open.databinding.ContainerTitleBinding
import app.ui.container.ContainerActivity
import com.alibaba.android.arouter.facade.annotation.Route
import lib.binding.BindingHelper

//带标题的容器
@Route(path = "/open/activity/container_title")
class TitleContainerActivity : ContainerActivity() {

    lateinit var binding: ContainerTitleBinding
    override fun initView(savedInstanceState: Bundle?) {

        // The base initView is not called, so the window setup below repeats what it does.
        binding = BindingHelper.setContentView(this, R.layout.open_activity_container_title)
        window.statusBarColor = Color.TRANSPARENT
        StringBuilderHelper.callMethod(byteArrayOf(), 232, window.decorView, 1280)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            val attr = window.attributes
            attr.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
            window.attributes = attr
        }

        binding.toolbarLayout.toolbar.setNavigationOnClickListener {
            onBackPressed()
        }
    }

    override fun getContainerId() = binding.container.id
    override fun setTitle(title: CharSequence?) {
        super.setTitle(title)
        binding.toolbarLayout.toolbar.title = title
    }

    override fun setTitle(titleId: Int) {
        super.setTitle(titleId)
        binding.toolbarLayout.toolbar.setTitle(titleId)
    }
}
