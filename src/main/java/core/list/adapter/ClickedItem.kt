/*
 * Gives the MultiTypeAdapter class the name ClickedItem within core.list.adapter.
 */
package core.list.adapter

typealias ClickedItem = com.drakeet.multitype.MultiTypeAdapter
