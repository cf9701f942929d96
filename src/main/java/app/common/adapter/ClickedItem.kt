/*
 * Gives MultiTypeAdapter the local name ClickedItem within this package.
 */
package app.common.adapter

typealias ClickedItem = com.drakeet.multitype.MultiTypeAdapter
