/*
 * Another name for MultiTypeAdapter under this package.
 */
package app.list.adapter

typealias TypeAdapter = com.drakeet.multitype.MultiTypeAdapter
