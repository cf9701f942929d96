/*
 * Lets code in this package refer to AdManager as AdLoader.
 */
package app.news.common.sdk.ad

typealias AdLoader = app.ad.load.impl.AdManager
