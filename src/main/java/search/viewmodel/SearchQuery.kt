/*
 * Mutable holder for one query string, created empty unless one is given.
 */
package search.viewmodel

class SearchQuery(
    var query: String = "",
)
