package app.recycler.adapter

import com.drakeet.multitype.MultiTypeAdapter

/** A MultiTypeAdapter whose rows are set as one list. */
class ClickedItem : MultiTypeAdapter() {

    fun setData(list: List<Any>) {
        items = list
    }
}
