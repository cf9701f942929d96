/*
 * Data-binding activity with a view model that createViewModel builds lazily. initContentView
 * binds the layout, sets the lifecycle owner and attaches FinishObserver to loadingLiveData, and
 * onDestroy unbinds.
 */
package app.ui.base.mvvm

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import app.ui.base.BaseActivity

abstract class BaseMvvmActivity<T : ViewDataBinding, VM : BaseViewModel> : BaseActivity() {

    lateinit var binding: T


    override fun initContentView() {
        binding = DataBindingUtil.setContentView(this@BaseMvvmActivity, getLayoutId())
        // Needed so LiveData used in layout expressions updates with this activity's lifecycle.
        binding.lifecycleOwner = this
        viewModel.loadingLiveData.observe(this,
            FinishObserver<Boolean>(activity = this@BaseMvvmActivity))
    }

    abstract fun createViewModel(): VM

    val viewModel: VM by lazy {
        createViewModel()
    }

    override fun onDestroy() {
        super.onDestroy()
        binding.unbind()
    }
}
