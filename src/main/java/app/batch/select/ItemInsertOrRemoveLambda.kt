package app.batch.select

import app.model3.Settings3

class ItemInsertOrRemoveLambda(
    val host: CyleLorFragment.ItemHost
) : Function3<Boolean, Settings3, Int, Unit> {
    // Expands a group by inserting its entries after its position, or collapses it by removing them
    override fun invoke(
        expanded: Boolean,
        group: Settings3,
        position: Int
    ) {
        if (expanded) {
            host.outer.displayItems.addAll(position + 1, group.filters)
        } else {
            host.outer.displayItems.removeAll(group.filters)
        }
        host.outer.adapter.items = host.outer.displayItems
        host.outer.adapter.notifyDataSetChanged()
    }

}
