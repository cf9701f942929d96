/*
 * Pairs a ListItem with an integer type tag; both fields are mutable.
 */
package app.ui.model

import app.model2.ListItem

data class TypedItem(
    var type: Int,
    var data: ListItem
)
