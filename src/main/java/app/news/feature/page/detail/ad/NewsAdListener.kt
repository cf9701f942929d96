/*
 * Lets this package refer to NewsNativeRenderer as NewsAdListener.
 */
package app.news.feature.page.detail.ad

typealias NewsAdListener = ads.nativead.views.NewsNativeRenderer
