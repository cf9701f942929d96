/*
 * Lets code in this package refer to HostFactory as AdContainer.
 */
package app.news.common.sdk.ad.view

typealias AdContainer = app.ui.host.impl.HostFactory
