/*
 * Names MultiTypeAdapter as TypedItemAdapter; both refer to the same class.
 */
package app.widget.adapter

typealias TypedItemAdapter = com.drakeet.multitype.MultiTypeAdapter
