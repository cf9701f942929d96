/*
 * Names the MultiType library's adapter as this package's base adapter.
 */
package app.core.ui.base.page.adapter

typealias BaseMultiTypeAdapter = com.drakeet.multitype.MultiTypeAdapter
