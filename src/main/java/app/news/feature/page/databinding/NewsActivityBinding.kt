/*
 * Lets this package refer to NewsWebBinding as NewsActivityBinding.
 */
package app.news.feature.page.databinding

typealias NewsActivityBinding = app.binding.NewsWebBinding
