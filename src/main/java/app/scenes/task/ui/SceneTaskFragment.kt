/*
 * Shows a task screen backed by an activity-scoped ExitViewModel. On first visibility it
 * broadcasts an event with the view model's params, fills the status text, asks the view model for
 * a result and connects three LiveData streams to observers in this package. Those observers call
 * back into binding, getAdapter and permissionCallback, so they depend on the view existing. A
 * result is passed on only if permissionCallback is set when it arrives, and
 * ResultCallbackConsumer clears the callback after use.
 */
package app.scenes.task.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.base.BaseLazyFragment
import app.model2.PairConsumer
import app.core.databinding.FragmentScenesTaskBinding
import app.data.EventBroadcaster
import app.exitprompt.ExitViewModel
import app.lottie.codec.Base64Decoder
import app.util.text.DecodeHelper
import com.drakeet.multitype.MultiTypeAdapter

/**
 * 场景任务页面
 */
class SceneTaskFragment : BaseLazyFragment() {

    /**
     * 回调，接收当前Fragment和布尔结果
     */
    var permissionCallback: PairConsumer<Fragment, Boolean>? = null

    /**
     * 延迟初始化的ExitViewModel对象
     */
    private val viewModelLazy: Lazy<ExitViewModel> = lazy {
        // Using the activity as owner means every fragment of that activity gets the same
        // ExitViewModel instance instead of a new one per fragment.
        ViewModelProvider(requireActivity()).get(ExitViewModel::class.java)
    }

    /**
     * 延迟初始化的列表适配器
     */
    private val adapterLazy: Lazy<MultiTypeAdapter> = lazy(TaskViewModelInitializer.instance)


    /**
     * 重写的方法，用于创建Fragment的视图绑定对象
     *
     * @param inflater     用于解析布局的LayoutInflater对象
     * @param container    父容器的视图组对象，可能为空
     * @return             视图绑定对象
     */
    override fun onCreateBinding(inflater: LayoutInflater, container: ViewGroup?): ViewDataBinding {
        // Passing false leaves adding the inflated view to the container to the caller instead of
        // attaching it here.
        val binding: FragmentScenesTaskBinding = FragmentScenesTaskBinding.inflate(inflater, container, false)

        return binding // 返回生成的视图绑定对象
    }


    override fun onDestroyView() {
        // 调用父类实现的方法
        super.onDestroyView()
    }


    override fun onFirstVisible() {
        super.onFirstVisible()
        /**
         * 上报事件
         */
        val bs = byteArrayOf()
        // The loop runs backwards so each byte is XORed with its predecessor before that
        // predecessor changes; then the first byte is XORed with its own key and the result is
        // decoded as UTF-8.
        for (i in bs.size - 1 downTo 1) {
            bs[i] = (bs[i].toInt() xor bs[i - 1].toInt()).toByte()
        }
        if (bs.isNotEmpty()) bs[0] = (212 xor bs[0].toInt()).toByte()
        val eventKey = String(bs, Charsets.UTF_8)
        // The decoded string is the event key, and the view model's params go with it as the
        // payload.
        EventBroadcaster.broadcast(eventKey, getViewModel().params)
        /**
         * 设置状态文本视图内容
         */
        val statusText = (binding as FragmentScenesTaskBinding).statusText
        // The helper supplies the builder from the status view; the decoded string and the
        // Base64Decoder output are then appended, and the result replaces the text.
        val builder = DecodeHelper.createBuilder(byteArrayOf(), 116, statusText)
        val bs1 = byteArrayOf()
        for (i in bs1.size - 1 downTo 1) {
            bs1[i] = (bs1[i].toInt() xor bs1[i - 1].toInt()).toByte()
        }
        if (bs1.isNotEmpty()) bs1[0] = (bs1[0].toInt() xor 100).toByte()
        statusText.text = builder.append(String(bs1, Charsets.UTF_8))
            .append(Base64Decoder.decode(byteArrayOf(), 142)).toString()

        /**
         * 创建结果回调消费者并请求结果
         */
        val viewModel = getViewModel()
        val resultCallbackConsumer = ResultCallbackConsumer<Boolean>(this)
        // The consumer later forwards the result to permissionCallback and clears it.
        viewModel.requestResult(resultCallbackConsumer)

        /**
         * 设置RecyclerView的布局管理器
         */
        val recyclerViewLayout = (binding as FragmentScenesTaskBinding).recyclerView
        // This is set before the observers below are registered, because a LiveData that already
        // holds a value may deliver it as soon as it is observed, and ItemListObserver then
        // attaches the adapter.
        recyclerViewLayout.layoutManager = LinearLayoutManager(requireContext())

        /**
         * 观察结果并更新状态文本
         */
        getViewModel().finishedEvent.observe(viewLifecycleOwner, StatusTextObserver(this))

        /**
         * 观察事件列表
         */
        getViewModel().pendingEvents.observe(viewLifecycleOwner, ItemListObserver(this))

        /**
         * 更新RecyclerView中的项目
         */
        getViewModel().counter.observe(viewLifecycleOwner, ItemChangeObserver(this))
    }

    /**
     * 获取ExitViewModel对象
     */
    fun getViewModel(): ExitViewModel {
        return viewModelLazy.value
    }

    /**
     * 获取列表适配器
     */
    fun getAdapter(): MultiTypeAdapter {
        // TaskViewModelInitializer builds the adapter on the first call; every later call returns
        // that same instance, so ItemListObserver and ItemChangeObserver update one adapter.
        return adapterLazy.value
    }

    companion object {
        init {
            Base64Decoder.decode(byteArrayOf(), 206)
        }
    }
}
