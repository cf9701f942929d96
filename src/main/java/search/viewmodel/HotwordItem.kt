/*
 * HotwordItem is another name for this package's SearchQuery.
 */
package search.viewmodel

typealias HotwordItem = SearchQuery
