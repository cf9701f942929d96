/*
 * Groups commands under a title and subtitle; items may be null.
 */
package app.cache.dao

data class Section(
    val title: String,
    val subtitle: String,
    val items: List<Command>?
)
