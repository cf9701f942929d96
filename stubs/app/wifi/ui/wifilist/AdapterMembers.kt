// Stand-in for MultiTypeAdapter's items setter under its Java name, as the Wi-Fi list update calls it; forwards to the library property.
package app.wifi.ui.wifilist

import com.drakeet.multitype.MultiTypeAdapter

@Suppress("UNCHECKED_CAST")
fun MultiTypeAdapter.setItems(list: List<Any?>) {
    items = list as List<Any>
}
