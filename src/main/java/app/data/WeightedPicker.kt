package app.data

import kotlin.random.Random

/**
 * Picks one of the added items at random, each as often as its weight says.
 */
class WeightedPicker<T>(private val random: Random = Random.Default) {

    class WeightedItem<T>(val value: T) {
        var weight: Int = 0
    }

    private val items = ArrayList<WeightedItem<T>>()
    private var total = 0

    fun addItem(item: WeightedItem<T>, weight: Int) {
        item.weight = weight
        items.add(item)
        total += weight
    }

    fun pickItem(): WeightedItem<T> {
        check(items.isNotEmpty()) { "no items to pick from" }
        var roll = random.nextInt(total)
        for (item in items) {
            roll -= item.weight
            if (roll < 0) return item
        }
        return items.last()
    }

    fun pick(): T = pickItem().value
}
