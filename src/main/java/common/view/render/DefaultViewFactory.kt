/*
 * Refers to ads.nativead.views.SimpleNativeRenderer as DefaultViewFactory in this package.
 */
package common.view.render

typealias DefaultViewFactory = ads.nativead.views.SimpleNativeRenderer
