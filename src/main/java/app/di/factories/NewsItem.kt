/*
 * NewsItem is PostItemCard under a shorter name in this package.
 */
package app.di.factories

typealias NewsItem = app.ads.core.feed.content.PostItemCard
