package app.state.sync

import app.data.model.ResourceEntry
import com.common.reflect.core.impl.ReflectCall
import androidx.lifecycle.Observer

class ConnectListObserver<T : Any?>(val fragment: WifiConnectingDialog) : Observer<T?> {
    override fun onChanged(o: T?) {
        val list: List<ResourceEntry> = o as List<ResourceEntry>
        val recyclerView = fragment.binding.connectingRecycler
        // the adapter is attached only once, when the call on the recycler yields null
        if (ReflectCall.invoke(byteArrayOf(), 173, recyclerView) == null) fragment.binding.connectingRecycler.adapter = fragment.adapter
        fragment.adapter.items = list
        fragment.adapter.notifyDataSetChanged()
    }
}
